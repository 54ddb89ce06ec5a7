/*
 * Handles a pair of scroll deltas by launching ScrollDeltaJob in the node's coroutine scope.
 */
package unnamed

import androidx.compose.foundation.gestures.k
import kotlinx.coroutines.launch

internal class ScrollDeltaLambda(
    private val node: k,
) : Function2<Float, Float, Boolean> {
    override fun invoke(
        p1: Float,
        p2: Float,
    ) = node.H1().launch(block = ScrollDeltaJob(node, p1, p2, null))
        .let { true }
}
