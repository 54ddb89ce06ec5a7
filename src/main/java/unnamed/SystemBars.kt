package unnamed

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/** Gives the host window light system bars again (dark icons), as the screens leave them. */
fun Fragment.lightSystemBars() {
    val window = activity?.window ?: return
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = true
        isAppearanceLightNavigationBars = true
    }
}
