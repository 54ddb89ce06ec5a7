package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Takes every touch, so the views under an overlay get none. */
object TouchConsumer : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}
