package unnamed

/** What the game screen offers to leave the game: the back handling and the close button. */
data class VisibilityState(val isBackHandler: Boolean, val isCloseButton: Boolean)
