/*
 * Waits through pointer events until a gesture ends and stores how it ended in resultRef. Each
 * round checks the event from the configured pass, and a gesture that ends in none of these ways
 * goes on to the next round. If every pointer is up, the result is Pending; a deep press gives
 * Cancelled. A consumed or out-of-bounds change gives Consumed, as does any change consumed during
 * the Final pass.
 */
package unnamed

import android.view.MotionEvent
import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerEventPass

class PointerInputLoop(
    private val pointerPass: PointerEventPass,
    private val resultRef: Ref.ObjectRef<PointerResult?>,
) {

    suspend fun ScopeHolder.run() {
        var currentEvent = awaitPointerEvent(pointerPass)

        while (true) {
            val changes = currentEvent.changes
            // Every pointer is up: report the first change
            if (changes.all { it.changedToUp() }) {
                resultRef.element = PointerResult.Pending(changes[0])
                return
            }

            // A deep press ends the wait
            val classification = currentEvent.tracker?.snapshot?.event?.classification ?: 0
            if (classification == MotionEvent.CLASSIFICATION_DEEP_PRESS) {
                resultRef.element = PointerResult.Cancelled
                return
            }

            // A consumed or out-of-bounds pointer ends the wait
            if (changes.any { it.isConsumed || it.isOutOfBounds(viewSize(), viewBounds()) }) {
                resultRef.element = PointerResult.Consumed
                return
            }

            val finalEvent = awaitPointerEvent(PointerEventPass.Final)

            if (finalEvent.changes.any { it.isConsumed }) {
                resultRef.element = PointerResult.Consumed
                return
            }

            currentEvent = awaitPointerEvent(pointerPass)
        }
    }
}
