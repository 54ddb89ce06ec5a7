/*
 * Touch listener that returns true for every event, consuming all touches on the view.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
