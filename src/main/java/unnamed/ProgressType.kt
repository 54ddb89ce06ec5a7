package unnamed

/** Where the casino page stands: its category (by key, or the player's favourites) or its progress. */
sealed interface ProgressType {
    data class Named(val key: String) : ProgressType
    data object Favourites : ProgressType
    data object HelpNavigationConfig : ProgressType
    data object Idle : ProgressType
    data object Running : ProgressType
}
