/*
 * Follows a touch gesture event by event, keeping selectedTarget pointed at the change for the
 * pointer tracked in previousTarget. Each loop turn reads one event in the Main pass and then one
 * in the Final pass. The loop ends once all pointers are up, any change is consumed or out of
 * bounds, or a deep press is seen, which also sets ambiguousFlag. The turn that sets the stop flag
 * still runs to its end.
 */
package unnamed

import android.view.MotionEvent
import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEvent

internal class SelectTouchTargetLambda(private val ambiguousFlag: Ref.BooleanRef, private val previousTarget: Ref.ObjectRef<PointerInputChange>, private val selectedTarget: Ref.ObjectRef<PointerInputChange?>) {
  suspend operator fun ScopeHolder.invoke() {
    var shouldCheckForPan: Boolean = false

    while (!shouldCheckForPan) {
      val previous: PointerEvent = this.awaitEvent(PointerEventPass.Main)

      // stop once every pointer has been lifted
      if (previous.changes.all { PointerChangeChecks.changedToUp(it) }) {
        shouldCheckForPan = true
      }

      for (change in previous.changes) {
        if (change.isConsumed() || PointerChangeChecks.isOutOfBounds(change, this.boundsSize(), this.touchPadding())) {
          shouldCheckForPan = true
          break
        }
      }

      val inputEvent: PointerInputEvent? = previous.pointerInputEvent
      val motionEvent: MotionEvent? = if (inputEvent != null) inputEvent.rawEvent.motionEvent else null
      // classification 2 is a deep press
      if ((motionEvent?.classification ?: 0) == 2) {
        ambiguousFlag.element = true
        shouldCheckForPan = true
      }

      val event: PointerEvent = this.awaitEvent(PointerEventPass.Final)

      for (change in event.changes) {
        if (change.isConsumed()) {
          shouldCheckForPan = true
          break
        }
      }

      // When the tracked pointer lifts, tracking moves to the first still-pressed change, and if
      // none is pressed the loop stops.
      if (DelayUtils.isPointerUp(previous, previousTarget.element.id)) {
        val pressedChange: PointerInputChange? = previous.changes.firstOrNull { it.pressed }
        if (pressedChange == null) {
          shouldCheckForPan = true
          continue
        }

        previousTarget.element = pressedChange
        selectedTarget.element = pressedChange
        continue
      }

      val previousTargetId = previousTarget.element.id
      // Null here means the tracked pointer is absent from this event.
      selectedTarget.element = previous.changes.firstOrNull { PointerId.idsEqual(it.id, previousTargetId) }
    }

  }
}
