/*
 * Nested-scroll hook that, while enabled, lets the controller's state take scroll deltas and
 * flings before the child does. Pre-scroll turns the available delta into a signed axis value,
 * scrolls the state by it, and converts the consumed amount back. Pre-fling does not fling while
 * the controller is already animating and returns TapGestureConfig.combine of the speed and the
 * consumed amount.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class NestedFlingConnection(
    private val state: ScrollableFlingController,
    var enabled: Boolean
) : NestedScrollConnection {

    override suspend fun onPreFling(available: Long, flingSpeed: Long): TapGestureConfig {
        return TapGestureConfig(
            if (enabled) {
                val consumed = if (state.isAnimating) {
                    0L
                } else {
                    state.performFling(flingSpeed).value
                }
                TapGestureConfig.combine(flingSpeed, consumed)
            } else {
                0L
            }
        )
    }

    override fun onPreScroll(scrollWeight: Int, available: Long, consumed: Long): Long {
        return if (enabled && !state.state.isFinished) {
            val axis = state.applySign(state.toAxisFloat(available))
            val consumedValue = state.state.scrollBy(axis)
            state.fromAxisFloat(state.applySign(consumedValue))
        } else {
            0L
        }
    }
}
