package unnamed

/**
 * Expanded state of the toolbar and whether the user is logged in.
 */
data class ToolbarExpandedState (
    val isExpanded: Boolean,
    val isUserLoggedIn: Boolean,
)
