/*
 * Adapts gp9 onto b1b: stores go to the delegate, and reads always miss.
 */
package unnamed

import android.graphics.Bitmap

internal class BitmapCacheAdapter(
    private val delegate: b1b,
) : gp9 {
    /**
     * Ignores the level argument entirely.
     */
    override fun a(level: Int) {}

    override fun b(key: pl6.b): pl6.c? {
        return null
    }

    override fun c(
        key: pl6.b,
        bitmap: Bitmap,
        extras: Map<String, Any>,
    ) {
        delegate.c(key, bitmap, extras, b.a(bitmap))
    }
}
