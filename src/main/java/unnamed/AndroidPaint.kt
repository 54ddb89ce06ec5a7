/*
 * Adapts a framework Paint to PaintHandle, translating small ints for cap, join, style, blend mode
 * and filter quality into framework enums and flags, and converting color and alpha between
 * representations. Shader and color filter are kept in backing fields and pushed to the paint on
 * each assignment, so reads return the cached value. Color and alpha are not stored and are
 * recomputed from the paint on every read. Blend mode is cached in currentBlendMode so that
 * repeating the same mode skips the framework call.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

/** [PaintHandle] backed by a framework [Paint]; style settings are passed as plain ints. */
internal class PaintWrapper(private val paint: Paint) : PaintHandle {

    /**
     * The getter returns the backing field, so a shader set directly on nativePaint is not seen
     * here.
     */
    override var shader: Shader? = null
        set(value) {
            field = value
            paint.shader = value
        }

    /**
     * Only the wrapped filter object reaches the paint, and null clears the paint's filter.
     */
    override var colorFilter: BlendFilterHolder? = null
        set(value) {
            field = value
            paint.colorFilter = value?.filter
        }

    // Last blend mode applied to the paint, 3 until changed.
    private var currentBlendMode: Int = 3

    /**
     * Each read converts the paint's current ARGB int back through ColorConversions.fromArgb.
     */
    override var color: Long
        get() = ColorConversions.fromArgb(paint.color)
        set(value) {
            paint.color = ColorConversions.toArgb(value)
        }

    override val nativePaint: Paint
        get() = paint

    /**
     * Alpha is stored as an int from 0 to 255, so a round trip can drift. For example, 0.5 becomes
     * round(127.5) = 128, which reads back as 128/255 ≈ 0.502.
     */
    override var alpha: Float
        get() = paint.alpha / 255f
        set(value) {
            paint.alpha = kotlin.math.round(value * 255).toInt()
        }

    // 0 = butt, 1 = round, 2 = square
    var strokeCap: Int
        get() = when (paint.strokeCap) {
            Paint.Cap.BUTT -> 0
            Paint.Cap.ROUND -> 1
            Paint.Cap.SQUARE -> 2
            else -> 0
        }
        set(value) {
            // Any value outside 0..2 falls back to BUTT. For example, 7 is stored as BUTT and
            // reads back as 0.
            paint.strokeCap = when (value) {
                2 -> Paint.Cap.SQUARE
                1 -> Paint.Cap.ROUND
                0 -> Paint.Cap.BUTT
                else -> Paint.Cap.BUTT
            }
        }

    // 0 = miter, 1 = round, 2 = bevel
    var strokeJoin: Int
        get() = when (paint.strokeJoin) {
            Paint.Join.MITER -> 0
            Paint.Join.BEVEL -> 2
            Paint.Join.ROUND -> 1
            else -> 0
        }
        set(value) {
            // Any value outside 0..2 falls back to MITER, which reads back as 0.
            paint.strokeJoin = when (value) {
                0 -> Paint.Join.MITER
                2 -> Paint.Join.BEVEL
                1 -> Paint.Join.ROUND
                else -> Paint.Join.MITER
            }
        }

    fun setBlendMode(mode: Int) {
        // Because the cache starts at 3, a first call with 3 returns here and leaves the paint's
        // existing blend mode untouched.
        if (currentBlendMode == mode) {
            return
        }
        currentBlendMode = mode
        paint.blendMode = BlendModeMapping.toFramework(mode)
    }

    fun setFilterQuality(quality: Int) {
        // Any non-zero quality enables bitmap filtering, so levels above 0 are not told apart.
        paint.isFilterBitmap = quality != 0
    }

    fun setStrokeMiterLimit(limit: Float) {
        paint.strokeMiter = limit
    }

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }

    // 1 = stroke, anything else = fill
    fun setStyle(style: Int) {
        // FILL_AND_STROKE is never produced by this setter.
        paint.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }
}
