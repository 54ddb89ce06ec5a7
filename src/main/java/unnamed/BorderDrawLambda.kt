/*
 * Draws a laid-out text onto a canvas: first at most one highlight path behind it, then the
 * paragraphs, clipped when the text overflows its box. The highlight source is chosen in order:
 * the selectionState range, then the compositionState range, then borderBrush.selection, and only
 * the first non-collapsed one is painted. Range ends pass through the IntMapping before
 * getPathForRange is called. The modifierNode's highlightPaint is shared across calls and
 * recolored each time before use.
 */
package unnamed

class BorderDrawLambda(
    private val modifierNode: BonusCard,
    private val borderBrush: BonusInfo,
    private val mapping: IntMapping
) : (DrawingScope) -> Unit {
    
    override fun invoke(drawScope: DrawingScope) {
        // With no layout result yet, nothing at all is drawn, not even the highlight.
        val layoutProxy = modifierNode.layoutResult() ?: return
        val canvas = drawScope.drawingContext().canvas()
        val mPackedValue = (modifierNode.selectionState.value as SelectionRange).packedValue
        val aPackedValue = (modifierNode.compositionState.value as SelectionRange).packedValue
        val multiParagraph = layoutProxy.value
        val textLayoutWrapper = multiParagraph.layoutInput
        val layoutDirection = multiParagraph.paragraphs
        val android = modifierNode.highlightPaint
        val bool = modifierNode.highlightColor
        // The first non-collapsed range wins, so an active selection hides any composition or
        // borderBrush highlight.
        if (!SelectionRange.isCollapsed(mPackedValue)) {
            android.setColor(bool)
            val transformedToOriginal: Int =
                mapping.transformedToOriginal(SelectionRange.start(mPackedValue))
            val originalToTransformed: Int =
                mapping.transformedToOriginal(SelectionRange.end(mPackedValue))
            // Ends that map to the same offset, e.g. start 4 and end 4, give an empty range and no
            // path is drawn.
            if (transformedToOriginal != originalToTransformed) {
                canvas.drawPath(
                    multiParagraph.getPathForRange(transformedToOriginal, originalToTransformed),
                    android
                )
            }
        } else if (!SelectionRange.isCollapsed(aPackedValue)) {
            // A text color of 16 means no color was set
            val textColor = textLayoutWrapper.style.color()
            val color = if (textColor == 16L) null else Color2(textColor)
            val baseColor = color?.value ?: Color2.Default
            // The composition highlight reuses the text color at a fifth of its alpha, e.g. alpha
            // 1.0 becomes 0.2.
            android.setColor(Color2.withAlpha(baseColor, Color2.alpha(baseColor) * 0.2f))
            val transformedToOriginal2: Int =
                mapping.transformedToOriginal(SelectionRange.start(aPackedValue))
            val originalToTransformed2: Int =
                mapping.transformedToOriginal(SelectionRange.end(aPackedValue))
            if (transformedToOriginal2 != originalToTransformed2) {
                canvas.drawPath(
                    multiParagraph.getPathForRange(transformedToOriginal2, originalToTransformed2),
                    android
                )
            }
        } else if (!SelectionRange.isCollapsed(borderBrush.selection)) {
            // This range is painted with the same highlightColor as the selection branch.
            android.setColor(bool)
            val range = borderBrush.selection
            val transformedToOriginal3: Int =
                mapping.transformedToOriginal(SelectionRange.start(range))
            val originalToTransformed3: Int =
                mapping.transformedToOriginal(SelectionRange.end(range))
            if (transformedToOriginal3 != originalToTransformed3) {
                canvas.drawPath(
                    multiParagraph.getPathForRange(transformedToOriginal3, originalToTransformed3),
                    android
                )
            }
        }
        // Packed size: width in the high 32 bits, height in the low 32 bits
        val size = multiParagraph.size
        // Overflow holds when the paragraphs are wider or taller than the packed size, or report
        // didOverflow; e.g. size width 100 with paragraph width 120 counts as overflow.
        val iOverflow: Boolean =
            (size shr 32).toInt() < layoutDirection.width || layoutDirection.didOverflow ||
                    (size and 4294967295L).toInt() < layoutDirection.height
        // Even when overflowing, clipping is skipped if overflow equals 3.
        val clip = iOverflow && textLayoutWrapper.overflow != 3
        if (clip) {
            // The integer width and height are converted to float bit patterns and repacked, width
            // high and height low, into the size Long for a rectangle at offset 0.
            val widthBits = (size shr 32).toInt().toFloat().toRawBits().toLong()
            val heightBits = (size and 4294967295L).toInt().toFloat().toRawBits().toLong()
            val bounds = RectFactory.fromOffsetAndSize(0L, (heightBits and 4294967295L) or (widthBits shl 32))
            // Saving before clipping lets the restore in finally undo just this clip.
            canvas.save()
            canvas.clipRect(bounds)
        }
        val spanStyle = textLayoutWrapper.style.spanStyle
        // Missing decoration, shadow and drawStyle fall back to None, None and FillStyle.
        val decoration = spanStyle.decoration ?: DecorationStyle.None
        val foreground = spanStyle.foreground
        val shadow = spanStyle.shadow ?: ShadowStyle.None
        val drawStyle = spanStyle.drawStyle ?: FillStyle
        try {
            val brush = foreground.brush()
            if (brush != null) {
                // With a brush, alpha is 1.0 when foreground is Unspecified; without one, the
                // color path uses Color2.Default in that case.
                ParagraphLayout.paintWithBrush(
                    layoutDirection,
                    canvas,
                    brush,
                    if (foreground !== ForegroundStyle.Unspecified) foreground.alpha() else 1.0f,
                    shadow,
                    decoration,
                    drawStyle
                )
            } else {
                ParagraphLayout.paintWithColor(
                    layoutDirection,
                    canvas,
                    if (foreground !== ForegroundStyle.Unspecified) foreground.color() else Color2.Default,
                    shadow,
                    decoration,
                    drawStyle
                )
            }
        } finally {
            // Running in finally keeps save and restore balanced even if painting throws.
            if (clip) {
                canvas.restore()
            }
        }
    }
    
}
