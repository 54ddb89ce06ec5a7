/*
 * Styles the system bars edge to edge: the window stops fitting system windows, each bar's color
 * comes from one of two resource values picked by its light flag, and bar appearance goes through
 * a controller chosen by API level.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window

open class SystemBarStyler {
    @Suppress("DEPRECATION")
    open fun applySystemBarStyle(
        status: ResourceCondition,
        navigation: ResourceCondition,
        window: Window,
        view: View,
        lightStatus: Boolean,
        lightNavigation: Boolean,
    ) {
        // From here on, content draws behind the status and navigation bars.
        WindowUtils.setDecorFitsSystemWindows(
            window, false
        )
        // The status bar and navigation bar choose independently; for example, lightStatus true
        // with lightNavigation false uses status.messageRes and navigation.titleRes.
        window.statusBarColor = if (lightStatus) status.messageRes else status.titleRes
        window.navigationBarColor =
            if (lightNavigation) navigation.messageRes else navigation.titleRes

        val decorHelper = DecorViewHelper(view)
        // API 35 and up, API 30 to 34, and below 30 each get their own controller, all built on
        // the same DecorViewHelper.
        val insetsController =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                InsetsController.Api35Controller(window, decorHelper)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InsetsController.Api30Controller(window, decorHelper)
            } else {
                // BaseController for API < 30
                InsetsController.BaseController(window, decorHelper)
            }
        insetsController.setLightStatusBars(!lightStatus)
        insetsController.setLightNavigationBars(!lightNavigation)
    }

    open fun configureWindow(window: Window) {
        throw NullPointerException()
    }
}
