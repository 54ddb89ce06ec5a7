package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * Once the window gains focus, posts a [FocusRequestRunnable] for the view if it is focused,
 * then stops listening.
 */
internal class FocusOnWindowListener(private val view: View) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Losing focus does nothing. The first focus gain unregisters the listener whether or not
        // the view is focused.
        if (hasFocus) {
            if (view.isFocused) {
                // Posting defers the request until after the current focus dispatch.
                view.post(FocusRequestRunnable(view))
            }
            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        }
    }
}
