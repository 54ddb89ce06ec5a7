package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window's root view and reports when the soft keyboard opens or closes: the keyboard
 * counts as open while the visible frame is shorter than the root by more than a sixth of its
 * height. Only changes are reported.
 */
class KeyboardLayoutListener(
    private val rootView: View,
    private val onVisibilityChanged: (Boolean) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var visible = false

    override fun onGlobalLayout() {
        val frame = Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        val height = rootView.height
        val nowVisible = height > 0 && height - frame.height() > height / 6
        if (nowVisible != visible) {
            visible = nowVisible
            onVisibilityChanged(nowVisible)
        }
    }
}
