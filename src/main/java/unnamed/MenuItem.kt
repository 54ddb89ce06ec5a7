package unnamed

/** A product tile of the lobby's bottom menu: where it goes, its icon and its title's key. */
data class MenuItem(
    val navigation: NavigationTarget,
    val iconRes: Int,
    val titleResId: String,
)
