package unnamed

/** What the lobby's bottom menu asks of the lobby's view model. */
sealed interface BottomMenuAction {
    data class Navigate(val target: NavigationTarget) : BottomMenuAction
}
