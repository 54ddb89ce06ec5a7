/*
 * Returns an activity's current window bounds from WindowManager's current window metrics, which
 * needs API level 30 or later. The instance field points back to the object itself.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.WindowManager

public object WindowBoundsProvider2 : WindowRectProvider {

    @JvmField
    public val instance: WindowBoundsProvider2 = this

    override fun getWindowRect(activity: Activity): Rect =
        activity.getSystemService(WindowManager::class.java)
            .currentWindowMetrics
            .bounds
}
