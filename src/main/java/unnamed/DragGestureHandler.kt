/*
 * Turns drag input into offset changes on a StateFlowProvider. performScroll runs the gesture
 * block through the provider's dispatch, tagged as user input. The block receives a delta handler
 * whose dragBy moves the offset, clamped between the anchors' min and max positions.
 */
package unnamed

class DragGestureHandler(
    val state: StateFlowProvider<Any>,
) : Scroller {
    val dragHandler = DragDeltaHandler(state)

    override suspend fun performScroll(
        block: androidx.compose.foundation.gestures.g,
    ) {
        // The block runs inside dispatch, so each dragBy call happens under the UserInput source.
        state.dispatch(DragGestureSource.UserInput) {
            block(dragHandler)
        }
    }

    class DragDeltaHandler(
        val state: StateFlowProvider<Any>,
    ) : DragDeltaScope {
        override fun dragBy(
            delta: Float,
        ) {
            val state0 = state
            val owner = state0.dragScope.owner
            val value = state0.offset.floatValue
            val min = state0.anchors().minPosition()
            val max = state0.anchors().maxPosition()

            // An unset offset counts as 0 before the delta is applied
            val next = (if (value.isNaN()) 0f else value) + delta
            // Example: offset 90, delta 30 and anchors 0 to 100 give 120, clamped to 100; a NaN
            // offset with delta -5 gives -5, clamped to 0.
            val newValue = next.coerceIn(min, max)

            // Reads go through state, but writes go through dragScope.owner; each step also sets
            // lastVelocity to 0.
            with(owner) {
                offset.floatValue = newValue
                lastVelocity.floatValue = 0f
            }
        }
    }
}
