/*
 * Window styler that lets content extend into the display cutout along the short screen edges.
 */
package unnamed

import android.annotation.TargetApi
import android.os.Build
import android.view.Window
import android.view.WindowManager

open class ShortEdgesCutoutWindowHelper : SystemBarStyler() {

    /**
     * The cutout mode attribute needs API 28, hence the TargetApi annotation.
     */
    @TargetApi(Build.VERSION_CODES.P)
    override fun configureWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
