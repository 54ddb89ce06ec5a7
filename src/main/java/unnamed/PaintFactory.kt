/*
 * Wraps a Paint with antialiasing, bitmap filtering and dithering enabled.
 */
package unnamed

import android.graphics.Paint

object PaintFactory {
    fun createPaint() = PaintWrapper(Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
}
