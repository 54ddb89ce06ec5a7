package unnamed

import android.os.SystemClock
import android.view.View

// Ignores clicks that come within 600 ms of the previous accepted one.
abstract class DebouncedClickListener : View.OnClickListener {
    var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // The gap must be strictly more than 600 ms, so a click exactly 600 ms after the last one
        // is dropped.
        if (now - lastClickTime > 600L) {
            // The time is recorded before the null check, so a click with a null view still starts
            // a new 600 ms window.
            lastClickTime = now
            if (v != null) {
                (this as DebouncedActionClickListener).action.invoke(v)
                return
            }
            ErrorHelper.fail("Required value was null.")
        }
    }
}
