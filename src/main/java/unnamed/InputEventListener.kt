package unnamed

interface InputEventListener : androidx.compose.ui.d.b {

    /**
     * Receives the positioned layout this listener is attached to.
     */
    fun dispatch(layout: PositionedLayout)
}
