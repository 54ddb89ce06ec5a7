package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.animation.Scale

/**
 * Draws [drawable] into a bitmap scaled to fit [size] with [scale], or returns the drawable's own bitmap
 * when it already has the wanted config and either [allowInexactSize] is set or no scaling is needed.
 * A missing or non-positive intrinsic dimension counts as 512 pixels.
 */
fun toBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean
): Bitmap {
    // Fast path: if the input is already a bitmap, we can just return it.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // HARDWARE is never used for the target; it and null both mean ARGB_8888.
        val targetConfig = if (config != null && config != Bitmap.Config.HARDWARE) {
            config
        } else {
            Bitmap.Config.ARGB_8888
        }
        if (bitmap.config == targetConfig) {
            // With inexact size allowed, the existing bitmap is returned whatever its dimensions.
            if (allowInexactSize) return bitmap
            val multiplier = ScaleMath.multiplier(
                bitmap.width,
                bitmap.height,
                if (size == Size.ORIGINAL) bitmap.width else Sizes.toPx(size.width, scale),
                if (size == Size.ORIGINAL) bitmap.height else Sizes.toPx(size.height, scale),
                scale
            )
            // Any multiplier other than exactly 1.0 falls through and redraws.
            if (multiplier == 1.0) return bitmap
        }
    }

    // Slow path: draw the Drawable into a bitmap.
    val mutated = drawable.mutate()
    val isBitmap = mutated is BitmapDrawable
    val sourceBitmap = (if (isBitmap) mutated as BitmapDrawable else null)?.bitmap
    val sourceWidth = sourceBitmap?.width ?: mutated.intrinsicWidth
    val width = if (sourceWidth > 0) sourceWidth else 512
    val heightBitmap = (if (isBitmap) mutated as BitmapDrawable else null)?.bitmap
    val sourceHeight = heightBitmap?.height ?: mutated.intrinsicHeight
    val height = if (sourceHeight > 0) sourceHeight else 512
    val multiplier = ScaleMath.multiplier(
        width,
        height,
        if (size == Size.ORIGINAL) width else Sizes.toPx(size.width, scale),
        if (size == Size.ORIGINAL) height else Sizes.toPx(size.height, scale),
        scale
    )
    // For example, a 100×50 source with multiplier 1.5 gives a 150×75 bitmap.
    val bitmapWidth = MathUtils.round(width * multiplier)
    val bitmapHeight = MathUtils.round(multiplier * height)
    val result = Bitmap.createBitmap(
        bitmapWidth,
        bitmapHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) {
            Bitmap.Config.ARGB_8888
        } else {
            config
        }
    )
    val bounds = mutated.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    // The bounds are set to fill the new bitmap for drawing and then restored, so the caller's
    // drawable keeps its layout.
    mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
    mutated.draw(Canvas(result))
    mutated.setBounds(left, top, right, bottom)
    return result
}
