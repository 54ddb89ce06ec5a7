/*
 * Declares a drawing surface whose positions and sizes are Longs, each packing two Float halves,
 * plus raw draw calls that implementations supply. The companion helpers take a caller's arguments
 * and a bit mask, replace each argument whose bit is set with a fixed default, and forward the
 * result to one raw call. Size defaults are drawSize() minus the resolved offset, and the center
 * default is centerPoint(), both read from drawContext at call time.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

interface DrawScopeExtensions : Density2 {
    val drawContext: CanvasDrawState.DrawContext
    val layoutDirection: LayoutDirection

    fun drawLineRaw(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int)

    fun drawCircleRaw(color: Long, radius: Float, center: Long, style: SingletonBase)

    fun drawImageRaw(path: PathCanvas, brush: Brush2, alpha: Float, style: SingletonBase, blendMode: Int)

    fun drawPathRaw(image: Sized, style: SingletonBase, colorFilter: ColorFilterHolder)

    fun drawOvalRaw(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: SingletonBase)

    fun drawRoundRectRaw(brush: Brush2, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: SingletonBase)

    fun drawLineWithWidth(color: Long, radius: Float, startAngle: Float, topLeft: Long, size: Long, alpha: Float, style: StrokeStyle)

    fun drawRectRaw(color: SolidColor, start: Long, end: Long, strokeWidth: Float, alpha: Float)

    fun drawArcRaw(color: Long, topLeft: Long, size: Long, alpha: Float, style: SingletonBase, colorFilter: BlendFilterHolder?, blendMode: Int)

    fun drawBitmapRaw(path: PathCanvas, color: Long, alpha: Float, style: SingletonBase)

    fun drawRectBrushRaw(brush: Brush2, topLeft: Long, size: Long, alpha: Float, style: SingletonBase)

    // Always passes 1 as filter quality, whatever is given
    fun drawPathStyled(
        image: Sized,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: SingletonBase,
        colorFilter: BlendFilterHolder?,
        blendMode: Int,
        filterQuality: Int
    ) {
        // Mask 512 sets only bit 0x200, so the 0 given for filterQuality is replaced while every
        // other argument passes through unchanged.
        drawPathWithDefaults(
            this,
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            alpha,
            style,
            colorFilter,
            blendMode,
            0,
            512
        )
    }

    /**
     * Packed width and height of the current drawing area; the size defaults subtract an offset
     * from this value.
     */
    fun drawSize(): Long {
        return drawContext.size
    }

    /**
     * Packed midpoint of the drawing area, used as the default circle center by
     * drawRectFilledDefaults.
     */
    fun centerPoint(): Long {
        return SizeMath.midpoint(drawContext.size)
    }

    // Each *Defaults helper takes a bit mask telling which arguments fall back to their defaults
    companion object {
        /**
         * Bit 2 puts the rectangle at 0L, bit 4 sizes it to the rest of the area, bit 8 sets alpha
         * to 1 and bit 0x10 uses SharedInstance as style. The offset is resolved first because the
         * size default depends on it: with a 200x100 area, topLeft (20, 10) and mask 4, the size
         * becomes (180, 90).
         */
        @JvmStatic
        fun drawRectDefaults(
            receiver: Refreshable,
            brush: Brush2,
            topLeft: Long,
            size: Long,
            alpha: Float,
            style: SingletonBase,
            mask: Int
        ) {
            val offset = if ((mask and 2) != 0) 0L else topLeft
            receiver.drawRectBrushRaw(
                brush,
                offset,
                if ((mask and 4) != 0) subtractOffsets(receiver.drawSize(), offset) else size,
                if ((mask and 8) != 0) 1.0f else alpha,
                if ((mask and 0x10) != 0) SharedInstance else style
            )
        }

        /**
         * Takes no mask: style is always SharedInstance, and only image and colorFilter come from
         * the caller.
         */
        @JvmStatic
        fun drawPathDefaults(
            receiver: Refreshable,
            image: Sized,
            colorFilter: ColorFilterHolder
        ) {
            receiver.drawPathRaw(image, SharedInstance, colorFilter)
        }

        /**
         * Only bit 0x40 is read, turning alpha into 1; color, radius, angle, position, size and
         * style always pass through.
         */
        @JvmStatic
        fun drawLineDefaults(
            receiver: DrawScopeExtensions,
            color: Long,
            radius: Float,
            startAngle: Float,
            topLeft: Long,
            size: Long,
            alpha: Float,
            style: StrokeStyle,
            mask: Int
        ) {
            receiver.drawLineWithWidth(
                color,
                radius,
                startAngle,
                topLeft,
                size,
                if ((mask and 0x40) != 0) 1.0f else alpha,
                style
            )
        }

        /**
         * Forwards to drawRectRaw; only bit 0x40 is read, turning alpha into 1.
         */
        @JvmStatic
        fun drawArcDefaults(
            receiver: Refreshable,
            color: SolidColor,
            start: Long,
            end: Long,
            strokeWidth: Float,
            alpha: Float,
            mask: Int
        ) {
            receiver.drawRectRaw(color, start, end, strokeWidth, if ((mask and 0x40) != 0) 1.0f else alpha)
        }

        /**
         * Bit 4 sets alpha to 1 and bit 8 uses SharedInstance; the blend mode has no caller value
         * and becomes 3 when bit 0x20 is set, 0 otherwise.
         */
        @JvmStatic
        fun drawImageDefaults(
            receiver: DrawScopeExtensions,
            path: PathCanvas,
            brush: Brush2,
            alpha: Float,
            style: StrokeStyle,
            mask: Int
        ) {
            receiver.drawImageRaw(
                path,
                brush,
                if ((mask and 4) != 0) 1.0f else alpha,
                if ((mask and 8) != 0) SharedInstance else style,
                if ((mask and 0x20) != 0) 3 else 0
            )
        }

        /**
         * Forwards to drawRoundRectRaw with alpha fixed at 1; bits 2 and 4 resolve offset and size
         * as in drawRectDefaults, and bit 0x20 selects SharedInstance as style.
         */
        @JvmStatic
        fun drawRectBrushDefaults(
            receiver: Refreshable,
            brush: Brush2,
            topLeft: Long,
            size: Long,
            cornerRadius: Long,
            style: SingletonBase,
            mask: Int
        ) {
            val offset = if ((mask and 2) != 0) 0L else topLeft
            receiver.drawRoundRectRaw(
                brush,
                offset,
                if ((mask and 4) != 0) subtractOffsets(receiver.drawSize(), offset) else size,
                cornerRadius,
                1.0f,
                if ((mask and 0x20) != 0) SharedInstance else style
            )
        }

        // Both values pack two floats (high and low 32 bits); subtracts them pairwise
        @JvmStatic
        fun subtractOffsets(size: Long, offset: Long): Long {
            // Example: size (100, 50) minus offset (10, 20) gives (90, 30); each half is read back
            // with Float.fromBits before subtracting.
            val first = Float.fromBits((size shr 32).toInt()) - Float.fromBits((offset shr 32).toInt())
            val second = Float.fromBits((size and 0xffffffffL).toInt()) - Float.fromBits((offset and 0xffffffffL).toInt())
            // The low half is masked to 32 bits before the OR, since toLong() sign-extends a
            // negative bit pattern and would otherwise overwrite the high half.
            return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Forwards to drawArcRaw with style always SharedInstance; bits 2, 4 and 8 resolve offset,
         * size and alpha as in drawRectDefaults, bit 0x20 drops colorFilter to null, and bit 0x40
         * picks blend mode 3 over 0.
         */
        @JvmStatic
        fun drawCircleDefaults(
            receiver: DrawScopeExtensions,
            color: Long,
            topLeft: Long,
            size: Long,
            alpha: Float,
            colorFilter: BlendFilterHolder?,
            mask: Int
        ) {
            val offset = if ((mask and 2) != 0) 0L else topLeft
            receiver.drawArcRaw(
                color,
                offset,
                if ((mask and 4) != 0) subtractOffsets(receiver.drawSize(), offset) else size,
                if ((mask and 8) != 0) 1.0f else alpha,
                SharedInstance,
                if ((mask and 0x20) != 0) null else colorFilter,
                if ((mask and 0x40) != 0) 3 else 0
            )
        }

        /**
         * Forwards to drawCircleRaw; bit 4 swaps the center for centerPoint() and bit 0x10 uses
         * SharedInstance, while color and radius always pass through.
         */
        @JvmStatic
        fun drawRectFilledDefaults(
            receiver: DrawScopeExtensions,
            color: Long,
            radius: Float,
            center: Long,
            style: SingletonBase,
            mask: Int
        ) {
            receiver.drawCircleRaw(
                color,
                radius,
                if ((mask and 4) != 0) receiver.centerPoint() else center,
                if ((mask and 0x10) != 0) SharedInstance else style
            )
        }

        /**
         * Forwards to drawLineRaw, passing cap 0 when bit 0x10 is set and 1 otherwise; the caller
         * cannot choose another cap.
         */
        @JvmStatic
        fun drawRectStyledDefaults(
            receiver: DrawScopeExtensions,
            color: Long,
            start: Long,
            end: Long,
            strokeWidth: Float,
            mask: Int
        ) {
            receiver.drawLineRaw(color, start, end, strokeWidth, if ((mask and 0x10) != 0) 0 else 1)
        }

        /**
         * Bits 2 and 8 zero the source and destination offsets, 0x10 makes the destination size
         * equal srcSize, 0x20 sets alpha to 1, 0x40 uses SharedInstance, 0x100 sets blend mode 3
         * and 0x200 sets filter quality 1; srcSize and colorFilter are never replaced. Example:
         * mask 0x12 reads from source offset 0L and draws at the given dstOffset with dstSize
         * equal to srcSize.
         */
        @JvmStatic
        fun drawPathWithDefaults(
            receiver: DrawScopeExtensions,
            image: Sized,
            srcOffset: Long,
            srcSize: Long,
            dstOffset: Long,
            dstSize: Long,
            alpha: Float,
            style: SingletonBase,
            colorFilter: BlendFilterHolder?,
            blendMode: Int,
            filterQuality: Int,
            mask: Int
        ) {
            receiver.drawPathStyled(
                image,
                if ((mask and 2) != 0) 0L else srcOffset,
                srcSize,
                if ((mask and 8) != 0) 0L else dstOffset,
                if ((mask and 0x10) != 0) srcSize else dstSize,
                if ((mask and 0x20) != 0) 1.0f else alpha,
                if ((mask and 0x40) != 0) SharedInstance else style,
                colorFilter,
                if ((mask and 0x100) != 0) 3 else blendMode,
                if ((mask and 0x200) != 0) 1 else filterQuality
            )
        }

        /**
         * Only bit 2 is read, moving topLeft to 0L; size, cornerRadius and style pass through.
         */
        @JvmStatic
        fun drawOvalDefaults(
            receiver: DrawScopeExtensions,
            color: Long,
            topLeft: Long,
            size: Long,
            cornerRadius: Long,
            style: SingletonBase,
            mask: Int
        ) {
            receiver.drawOvalRaw(color, if ((mask and 2) != 0) 0L else topLeft, size, cornerRadius, style)
        }

        /**
         * Bit 4 sets alpha to 1 and bit 8 uses SharedInstance as style; path and color always pass
         * through.
         */
        @JvmStatic
        fun drawBitmapDefaults(
            receiver: DrawScopeExtensions,
            path: PathCanvas,
            color: Long,
            alpha: Float,
            style: StrokeStyle,
            mask: Int
        ) {
            receiver.drawBitmapRaw(
                path,
                color,
                if ((mask and 4) != 0) 1.0f else alpha,
                if ((mask and 8) != 0) SharedInstance else style
            )
        }
    }
}
