/*
 * Small Compose pointer and graphics helpers. applyScale returns the modifier unchanged for 0 and
 * otherwise hands the value, as the sixth float argument, to the graphics helper.
 * dispatchOffsetEvent runs a block on the pointer event's underlying MotionEvent after shifting it
 * by the negated offset and optionally turning it into a cancel. It then restores both the
 * location and the action.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class PointerEventUtils {
    public static final androidx.compose.ui.Modifier applyScale(androidx.compose.ui.Modifier modifier, float f) {
        if (f == 0.0f) {
            return modifier;
        }
        return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, f, null, false, 130815);
    }

    public static final void dispatchOffsetEvent(PointerEvent pointerEvent, long j, Function1 block, boolean z) {
        MotionEvent motionEvent;
        // The MotionEvent is reached through the event's internal snapshot. Without one,
        // ErrorHelper.fail is called and the block never runs.
        VisibilityTracker nativeEvent = pointerEvent.internalEvent;
        if (nativeEvent != null) {
            motionEvent = nativeEvent.snapshot.motionEvent;
        } else {
            motionEvent = null;
        }

        if (motionEvent == null) {
            ErrorHelper.fail("The PointerEvent receiver cannot have a null MotionEvent.");
            return;
        }

        // The original action is saved so it can be put back after the block, even when it was
        // overwritten with a cancel.
        int action = motionEvent.getAction();

        if (z) {
            // 3 is MotionEvent.ACTION_CANCEL.
            motionEvent.setAction(3);
        }

        // The offset is packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
        float xOffset = -Float.intBitsToFloat((int) (4294967295L & (j >> 32)));
        float yOffset = -Float.intBitsToFloat((int) ((j & 0xFFFFFFFF)));
        // Example: an offset of (10, -5) moves the event by (-10, 5) while the block runs.
        motionEvent.offsetLocation(xOffset, yOffset);

        block.invoke(motionEvent);

        // The shift is undone after the block, so callers see the event at its original
        // coordinates.
        motionEvent.offsetLocation(-xOffset, -yOffset);

        motionEvent.setAction(action);
    }
}
