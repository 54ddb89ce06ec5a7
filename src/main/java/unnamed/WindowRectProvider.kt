package unnamed

import android.app.Activity
import android.graphics.Rect

/**
 * Supplies the window bounds of an activity as a Rect.
 */
interface WindowRectProvider {
    /**
     * @return the window bounds for [activity] as a [Rect]
     */
    fun getWindowRect(activity: Activity): Rect
}
