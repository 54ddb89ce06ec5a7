/*
 * Springs a scroll from 0 to startOffset on the scroll axis and passes each frame's change to
 * scrollBy.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.gestures.ScrollScope

internal class SmoothScrollCoroutine(
    private val scope: ScrollScope,
    private val scroller: ScrollableFlingController,
    private val startOffset: Long,
    private val lastValue: Ref.FloatRef,
) {
    suspend fun run() {
        val target = scroller.toAxisFloat(startOffset)
        SuspendAnimations.animate(0f, target, 0f, AnimationSpecs.spring()) { current, velocity ->
            val delta = current - lastValue.element
            val rawDeltaWithSign = scroller.fromAxisFloat(scroller.applySign(delta))
            val actualDelta = scope.scrollBy(rawDeltaWithSign)
            // Adds only the distance actually consumed. For example, at value 30 with lastValue
            // 20, scrollBy may consume 6 of 10, leaving lastValue at 26 so that the next frame
            // asks for the rest.
            lastValue.element += scroller.applySign(scroller.toAxisFloat(actualDelta))
        }
    }
}
