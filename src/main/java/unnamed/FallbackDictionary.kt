/*
 * Implements a draw scope that turns draw calls into canvas calls, reusing two lazily created
 * paints: one for fill and one for stroke. Each draw method unpacks its packed offset and size
 * longs into edges. It then gets a paint from configurePaint for a plain color or from
 * preparePaint for a brush or image, and both of these pick the paint through resolvePaint. Paint
 * properties are written only when they differ from the current value, so a reused paint keeps
 * whatever the previous call set unless this call overrides it. DrawParams holds the density,
 * layout direction, canvas and size, and DrawContext reads and writes those same fields.
 */
package unnamed

import java.lang.Float.intBitsToFloat

class FallbackDictionary : DrawScopeExtensions {
    /**
     * Created on first stroke use with style 1 and shared by every stroked draw, so its settings
     * carry over between calls.
     */
    var strokePaint: AndroidPaint? = null
    /**
     * Created on first use with style 0, when the style is SharedInstance.
     */
    var fillPaint: AndroidPaint? = null

    /**
     * Starts with UnsupportedCanvas and a zero size, and the drawContext setters replace these
     * fields in place.
     */
    val params = DrawParams(DensityDefaults, LayoutDirection.Ltr, UnsupportedCanvas, 0L)

    /**
     * Backed by params, so writes through it change what every draw method uses.
     */
    override val drawContext: DrawContext = DrawContext()

    override val density: Float get() = params.density.density
    override val fontScale: Float get() = params.density.fontScale
    override val layoutDirection: LayoutDirection get() = params.layoutDirection

    // Offsets and sizes are packed as two float bit patterns in one Long (x in the high half, y in the low half).
    override fun drawLineWithWidth(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        rectSize: Long,
        alpha: Float,
        style: StrokeStyle,
    ) {
        // Right and bottom are topLeft plus rectSize on each axis. For example, topLeft (10, 20)
        // with size (30, 40) gives the box 10, 20, 40, 60. The two angles pass through unchanged.
        params.canvas.cubicTo(
            intBitsToFloat((topLeft shr 32).toInt()),
            intBitsToFloat((topLeft and 0xffffffffL).toInt()),
            intBitsToFloat((topLeft shr 32).toInt()) + intBitsToFloat((rectSize shr 32).toInt()),
            intBitsToFloat((topLeft and 0xffffffffL).toInt()) + intBitsToFloat((rectSize and 0xffffffffL).toInt()),
            startAngle,
            sweepAngle,
            configurePaint(color, style, alpha, null, 3)
        )
    }

    override fun drawLineRaw(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int
    ) {
        val canvas = params.canvas
        // Uses the shared stroke paint, creating it with style 1 and caching it on first use.
        val drawPaint = strokePaint ?: PaintFactory.createPaint().apply { setStyle(1); strokePaint = this }
        val androidPaint = drawPaint.paint
        if (!ColorDefaults.isSameColor(drawPaint.color, color)) {
            drawPaint.color = color
        }
        // Every other stroke property is reset to a fixed value (no shader or filter, blend mode
        // 3, miter 4, join 0, bitmap filtering on), so leftovers on the shared paint don't reach
        // this line. Only the color, width and cap come from the arguments.
        if (drawPaint.shader != null) drawPaint.shader = null
        if (drawPaint.colorFilter != null) drawPaint.colorFilter = null
        if (drawPaint.blendMode != 3) drawPaint.blendMode = 3
        if (androidPaint.strokeWidth != strokeWidth) drawPaint.setStrokeWidth(strokeWidth)
        if (androidPaint.strokeMiter != 4f) drawPaint.setStrokeMiter(4f)
        if (drawPaint.strokeCapType != cap) drawPaint.setStrokeCap(cap)
        if (drawPaint.strokeJoinType != 0) drawPaint.setStrokeJoin(0)
        if (!androidPaint.isFilterBitmap) drawPaint.setFilterBitmap(1)
        canvas.drawLine(start, end, drawPaint)
    }

    override fun drawPathStyled(
        image: Sized,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: SingletonBase,
        colorFilter: ColorFilterHolder?,
        blendMode: Int,
        filterQuality: Int
    ) {
        // Passes a null brush, so preparePaint clears the shader, sets the unspecified color and
        // applies only the alpha.
        params.canvas.drawImage(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            preparePaint(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    override fun drawCircleRaw(
        color: Long,
        radius: Float,
        center: Long,
        style: SingletonBase
    ) {
        // Alpha is fixed at 1, so the color's own alpha is used unchanged.
        params.canvas.drawCircle(radius, center, configurePaint(color, style, 1.0f, null, 3))
    }

    override fun drawImageRaw(
        path: PathCanvas,
        brush: Brush2?,
        alpha: Float,
        style: SingletonBase,
        blendMode: Int
    ) {
        // Uses no color filter and filter quality 1, while the blend mode comes from the caller.
        params.canvas.drawOval(
            path,
            preparePaint(brush, style, alpha, null, blendMode, 1)
        )
    }

    override fun drawPathRaw(
        image: Sized,
        style: SingletonBase,
        colorFilter: ColorFilterHolder?
    ) {
        // Full alpha, blend mode 3 and filter quality 1 are fixed, so only the style and color
        // filter vary.
        params.canvas.drawPath(image, preparePaint(null, style, 1.0f, colorFilter, 3, 1))
    }

    override fun drawOvalRaw(
        color: Long,
        topLeft: Long,
        rectSize: Long,
        cornerRadius: Long,
        style: SingletonBase
    ) {
        val canvas = params.canvas
        val left = intBitsToFloat((topLeft shr 32).toInt())
        val top = intBitsToFloat((topLeft and 0xffffffffL).toInt())
        val right = intBitsToFloat((topLeft shr 32).toInt()) + intBitsToFloat((rectSize shr 32).toInt())
        val bottom = intBitsToFloat((topLeft and 0xffffffffL).toInt()) + intBitsToFloat((rectSize and 0xffffffffL).toInt())
        // cornerRadius is split into its two packed halves, which are passed as the last two
        // arguments after the four edges.
        canvas.drawArc(
            left,
            top,
            right,
            bottom,
            intBitsToFloat((cornerRadius shr 32).toInt()),
            intBitsToFloat((cornerRadius and 0xffffffffL).toInt()),
            configurePaint(color, style, 1.0f, null, 3)
        )
    }

    override fun drawArcRaw(
        color: Long,
        topLeft: Long,
        rectSize: Long,
        alpha: Float,
        style: SingletonBase,
        colorFilter: ColorFilterHolder?,
        blendMode: Int
    ) {
        // Passes colorFilter and blendMode through. The other plain-color draws fix a null filter
        // and blend mode 3.
        params.canvas.drawOvalRect(
            intBitsToFloat((topLeft shr 32).toInt()),
            intBitsToFloat((topLeft and 0xffffffffL).toInt()),
            intBitsToFloat((topLeft shr 32).toInt()) + intBitsToFloat((rectSize shr 32).toInt()),
            intBitsToFloat((topLeft and 0xffffffffL).toInt()) + intBitsToFloat((rectSize and 0xffffffffL).toInt()),
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawBitmapRaw(
        path: PathCanvas,
        color: Long,
        alpha: Float,
        style: SingletonBase
    ) {
        params.canvas.drawOval(path, configurePaint(color, style, alpha, null, 3))
    }

    override fun drawRectBrushRaw(
        brush: Brush2?,
        topLeft: Long,
        rectSize: Long,
        alpha: Float,
        style: SingletonBase
    ) {
        params.canvas.drawOvalRect(
            intBitsToFloat((topLeft shr 32).toInt()),
            intBitsToFloat((topLeft and 0xffffffffL).toInt()),
            intBitsToFloat((topLeft shr 32).toInt()) + intBitsToFloat((rectSize shr 32).toInt()),
            intBitsToFloat((topLeft and 0xffffffffL).toInt()) + intBitsToFloat((rectSize and 0xffffffffL).toInt()),
            preparePaint(brush, style, alpha, null, 3, 1)
        )
    }

    override fun drawRectRaw(
        style: SolidColor,
        start: Long,
        end: Long,
        strokeWidth: Float,
        alpha: Float
    ) {
        val canvas = params.canvas
        val drawPaint = strokePaint ?: PaintFactory.createPaint().apply { setStyle(1); strokePaint = this }
        val androidPaint = drawPaint.paint
        // The brush writes color or shader and alpha into the shared stroke paint. The resets that
        // follow then force cap 0, whatever earlier calls set.
        style.applyTo(alpha, size, drawPaint)
        if (drawPaint.colorFilter != null) drawPaint.colorFilter = null
        if (drawPaint.blendMode != 3) drawPaint.blendMode = 3
        if (androidPaint.strokeWidth != strokeWidth) drawPaint.setStrokeWidth(strokeWidth)
        if (androidPaint.strokeMiter != 4f) drawPaint.setStrokeMiter(4f)
        if (drawPaint.strokeCapType != 0) drawPaint.setStrokeCap(0)
        if (drawPaint.strokeJoinType != 0) drawPaint.setStrokeJoin(0)
        if (!androidPaint.isFilterBitmap) drawPaint.setFilterBitmap(1)
        canvas.drawLine(start, end, drawPaint)
    }

    override fun drawRoundRectRaw(
        brush: Brush2?,
        topLeft: Long,
        rectSize: Long,
        cornerRadius: Long,
        alpha: Float,
        style: SingletonBase
    ) {
        val canvas = params.canvas
        val left = intBitsToFloat((topLeft shr 32).toInt())
        val top = intBitsToFloat((topLeft and 0xffffffffL).toInt())
        val right = intBitsToFloat((topLeft shr 32).toInt()) + intBitsToFloat((rectSize shr 32).toInt())
        val bottom = intBitsToFloat((topLeft and 0xffffffffL).toInt()) + intBitsToFloat((rectSize and 0xffffffffL).toInt())
        // Unpacks edges and the packed radius the same way as drawOvalRaw, but paints from a
        // brush.
        canvas.drawArc(
            left,
            top,
            right,
            bottom,
            intBitsToFloat((cornerRadius shr 32).toInt()),
            intBitsToFloat((cornerRadius and 0xffffffffL).toInt()),
            preparePaint(brush, style, alpha, null, 3, 1)
        )
    }

    /**
     * Picks the fill or stroke paint for the style. With a brush, the brush configures color and
     * shader. With no brush, the shader is cleared, the unspecified color is set and the alpha is
     * applied directly. Color filter, blend mode and filter quality are written only when they
     * differ, and filter quality is compared as 1 when bitmap filtering is on and 0 when it is
     * off.
     */
    fun preparePaint(
        brush: Brush2?,
        style: SingletonBase,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: Int,
        filterQuality: Int
    ): ComposePaint {
        // For a style that is neither SharedInstance nor StrokeStyle, resolvePaint calls fail()
        // and returns null, so the !! throws if fail() returns.
        val paint = resolvePaint(style)!!
        if (brush != null) {
            brush.applyTo(alpha, size, paint)
        } else {
            val solidPaint = paint as AndroidPaint
            if (solidPaint.shader != null) solidPaint.shader = null
            if (!ColorDefaults.isSameColor(solidPaint.color, ColorDefaults.unspecified)) solidPaint.color = ColorDefaults.unspecified
            if (solidPaint.alpha != alpha) solidPaint.alpha = alpha
        }
        val androidPaint = paint as AndroidPaint
        if (androidPaint.colorFilter != colorFilter) androidPaint.colorFilter = colorFilter
        if (androidPaint.blendMode != blendMode) androidPaint.blendMode = blendMode
        if ((if (androidPaint.paint.isFilterBitmap) 1 else 0) != filterQuality) {
            androidPaint.setFilterBitmap(filterQuality)
        }
        return paint
    }

    /**
     * Scales the color's own alpha by the given alpha instead of setting the paint's alpha. For
     * example, a color with alpha 0.5 and an alpha argument of 0.4 is drawn at 0.2, and an
     * argument of 1 leaves the color untouched. It also always clears the shader and turns bitmap
     * filtering on.
     */
    fun configurePaint(
        color: Long,
        style: SingletonBase,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: Int
    ): ComposePaint {
        val paint = resolvePaint(style)!!
        var effectiveColor = color
        if (alpha != 1.0f) {
            val currentAlpha = ColorDefaults.alphaOf(color)
            effectiveColor = ColorDefaults.copyWithAlpha(color, currentAlpha * alpha)
        }
        val androidPaint = paint as AndroidPaint
        if (!ColorDefaults.isSameColor(androidPaint.color, effectiveColor)) androidPaint.color = effectiveColor
        if (androidPaint.shader != null) androidPaint.shader = null
        if (androidPaint.colorFilter != colorFilter) androidPaint.colorFilter = colorFilter
        if (androidPaint.blendMode != blendMode) androidPaint.blendMode = blendMode
        if (!androidPaint.paint.isFilterBitmap) androidPaint.setFilterBitmap(1)
        return paint
    }

    /**
     * SharedInstance selects the fill paint. A StrokeStyle selects the stroke paint and copies its
     * width, cap, miter and join onto it, each only when changed. Any other style calls fail() and
     * yields null.
     */
    fun resolvePaint(style: SingletonBase): ComposePaint? {
        return if (style == SharedInstance) {
            fillPaint ?: PaintFactory.createPaint().apply { setStyle(0); fillPaint = this }
        } else if (style is StrokeStyle) {
            val drawPaint = strokePaint ?: PaintFactory.createPaint().apply { setStyle(1); strokePaint = this }
            val androidPaint = drawPaint.paint
            val sw = style.width
            if (androidPaint.strokeWidth != sw) drawPaint.setStrokeWidth(sw)
            val sc = style.cap
            if (drawPaint.strokeCapType != sc) drawPaint.setStrokeCap(sc)
            val sm = style.miter
            if (androidPaint.strokeMiter != sm) drawPaint.setStrokeMiter(sm)
            val sj = style.join
            if (drawPaint.strokeJoinType != sj) drawPaint.setStrokeJoin(sj)
            drawPaint
        } else {
            fail()
            null
        }
    }

    /**
     * Compared by value: size is checked with SizeValue.isEqual and printed with SizeValue.format,
     * while the hash uses the raw Long. Because every field is a var, changing an instance also
     * changes its hash.
     */
    class DrawParams(
        var density: Density2,
        var layoutDirection: LayoutDirection,
        var canvas: DrawingCanvas,
        var size: Long
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawParams) return false
            if (density != other.density) return false
            if (layoutDirection != other.layoutDirection) return false
            if (canvas != other.canvas) return false
            if (!SizeValue.isEqual(size, other.size)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = density.hashCode()
            result = 31 * result + layoutDirection.hashCode()
            result = 31 * result + canvas.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String {
            return "DrawParams(density=$density, layoutDirection=$layoutDirection, canvas=$canvas, size=${SizeValue.format(size)})"
        }
    }

    /**
     * Keeps no canvas, density, direction or size of its own. Each of these properties forwards to
     * the outer params, so setting drawContext.size changes what the draw methods see, and
     * lastTransform and transformer are its only own fields.
     */
    inner class DrawContext {
        var lastTransform: LayerOutlineDrawer? = null
        val transformer = CanvasTransformer(this)

        var canvas: DrawingCanvas
            get() = params.canvas
            set(value) {
                params.canvas = value
            }

        var density: Density2
            get() = params.density
            set(value) {
                params.density = value
            }

        var layoutDirection: LayoutDirection
            get() = params.layoutDirection
            set(value) {
                params.layoutDirection = value
            }

        var size: Long
            get() = params.size
            set(value) {
                params.size = value
            }
    }
}
