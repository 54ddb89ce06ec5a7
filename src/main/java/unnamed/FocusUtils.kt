package unnamed

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView

internal object FocusUtils {
    @JvmStatic
    fun boundsInWindow(view: View, info: AndroidComposeView): EqualityKey {
        // Reuses one shared buffer, so the first location must be read into x1 and y1 before the
        // second call overwrites it.
        IntScratch.buffer.apply {
            view.getLocationInWindow(this)
            val x1 = get(0)
            val y1 = get(1)
            info.getLocationInWindow(this)
            val x2 = get(0)
            val y2 = get(1)
            // For example, a view at 100,50 inside a compose view at 20,10 gives left 80, top 40.
            val left = x1 - x2
            val top = y1 - y2
            return EqualityKey(
                left.toFloat(),
                top.toFloat(),
                (left + view.width).toFloat(),
                (top + view.height).toFloat()
            )
        }
    }

    @JvmStatic
    fun toAndroidDirection(focusDirection: Int): Int? {
        return when (focusDirection) {
            3 -> View.FOCUS_LEFT
            4 -> View.FOCUS_RIGHT
            5 -> View.FOCUS_UP
            6 -> View.FOCUS_DOWN
            1 -> View.FOCUS_FORWARD
            2 -> View.FOCUS_BACKWARD
            else -> null
        }
    }

    @JvmStatic
    fun toFocusDirection(androidDirection: Int): y54? {
        return when (androidDirection) {
            View.FOCUS_LEFT -> y54(3)
            View.FOCUS_RIGHT -> y54(4)
            View.FOCUS_UP -> y54(5)
            View.FOCUS_DOWN -> y54(6)
            View.FOCUS_FORWARD -> y54(1)
            View.FOCUS_BACKWARD -> y54(2)
            else -> null
        }
    }

    // Focus a view using an optional rect and return true if the focus request succeeded.
    @JvmStatic
    fun requestFocusOnView(
        view: View,
        direction: Int?,
        rect: Rect?
    ): Boolean {
        // Focus the view using no direction.
        if (direction == null) return view.requestFocus()

        // Let Android handle focus search for a leaf node.
        if (view !is ViewGroup) return view.requestFocus(direction, rect)

        // Nothing to do if the view itself already holds focus.
        if (view.isFocused) return true

        // If the view is focusable but nothing inside it has focus, focus on the view.
        if (view.isFocusable && !view.hasFocus()) return view.requestFocus(direction, rect)

        // If view is the AndroidComposeView, let it handle forwarding the focus request to the
        // correct compose view.
        if (view is AndroidComposeView) {
            // The compose view forwards the request to its own content.
            return view.requestFocus(direction, rect)
        }

        // A rect-based search comes first; if no candidate is found, the group itself is asked to
        // take focus.
        return if (rect != null) {
            // Search for the next focusable view from the given rect, falling back to the view itself.
            FocusFinder.getInstance().findNextFocusFromRect(view, rect, direction)?.let {
                it.requestFocus(direction, rect)
            } ?: view.requestFocus(direction, rect)
        } else {
            // If there is no rect, we try to find the next view starting from the focused child.
            val focusedChild = if (view.hasFocus()) view.findFocus() else null
            // With no focused child the search starts from the group itself.
            FocusFinder.getInstance().findNextFocus(view, focusedChild, direction)?.let {
                it.requestFocus(direction)
            } ?: view.requestFocus(direction)
        }
    }
}
