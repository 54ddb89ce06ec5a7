package unnamed

import android.graphics.Paint

// Per-thread Paint storage
internal object PaintHolder {
    /**
     * Each thread gets its own Paint, which stays null until that thread sets one.
     */
    val threadPaint: ThreadLocal<Paint> = ThreadLocal()
}
