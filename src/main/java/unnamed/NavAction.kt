package unnamed

// Navigation events for leaving the current screen
sealed interface NavAction {
    /**
     * Fixed text for logging instead of the data object default.
     */
    data object BackAction : NavAction {
        override fun toString(): String = "Back"
    }

    data object CloseAction : NavAction {
        override fun toString(): String = "Close"
    }
}
