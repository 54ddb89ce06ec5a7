/*
 * Pre-draw listener that waits until the holder reports a size. It then detaches itself and
 * resumes the waiting coroutine with that size.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

private class PreDrawSizeListener(
    private val holder: ViewRef<View>,
    private val treeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Stops the continuation from being resumed a second time, which would throw, if another
     * pre-draw arrives.
     */
    private var drawn = false

    override fun onPreDraw(): Boolean {
        val size = holder.getSize()
        if (size != null) {
            holder.removePreDrawListener(treeObserver, this)
            if (!drawn) {
                drawn = true
                continuation.resumeWith(Result.success(size))
            }
        }
        // Always returns true, so the frame is drawn.
        return true
    }
}
