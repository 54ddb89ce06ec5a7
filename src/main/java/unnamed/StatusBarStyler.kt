/*
 * Draws the window edge to edge, then sets each bar's icon appearance through an InsetsController
 * picked by SDK level.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

/**
 * Makes the system bars transparent and sets light or dark bar icons
 * through the [InsetsController] variant for the running API level.
 */
open class StatusBarStyler : ShortEdgesCutoutWindowHelper() {
    override fun applySystemBarStyle(
        statusBarStyle: ResourceCondition,
        navigationBarStyle: ResourceCondition,
        window: Window,
        view: View,
        isStatusBarDark: Boolean,
        isNavigationBarDark: Boolean
    ) {
        WindowUtils.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        run {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        window.isStatusBarContrastEnforced = false
        // The status bar stays fully transparent, while the system may still draw a contrast scrim
        // behind the navigation bar.
        window.isNavigationBarContrastEnforced = true
        val decorHelper = DecorViewHelper(view)
        // SDK 35 and up uses Api35Controller, 30 to 34 Api30Controller, older levels
        // BaseController; SDK 33, for example, gets Api30Controller.
        val controller = if (Build.VERSION.SDK_INT >= 35) {
            InsetsController.Api35Controller(window, decorHelper)
        } else if (Build.VERSION.SDK_INT >= 30) {
            InsetsController.Api30Controller(window, decorHelper)
        } else {
            InsetsController.BaseController(window, decorHelper)
        }
        // Light appearance draws dark icons, so a dark status bar (true) sets it false to get
        // light icons.
        controller.setAppearanceLightStatusBars(!isStatusBarDark)
        controller.setAppearanceLightNavigationBars(!isNavigationBarDark)
    }
}
