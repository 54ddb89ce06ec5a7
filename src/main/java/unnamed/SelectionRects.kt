/*
 * Computes a narrow cursor rectangle for a text offset, mirrored against the width in
 * right-to-left layout.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

private object SelectionRects {
    fun computeRect(
        density: Density2,
        offset: Int,
        transformedText: TransformedText,
        layoutResult: TextLayoutResult?,
        isRtl: Boolean,
        width: Int
    ): EqualityKey {
        return with(density) {
            val cursorRadius: Int = roundToPx(2.0f)
            // The offset is mapped into the transformed text first; with no layout, the empty key
            // is used.
            val offsetRect = layoutResult?.getCursorRect(
                transformedText.offsetMapping.originalToTransformed(offset)
            ) ?: EqualityKey.EMPTY
            val rX = if (isRtl) {
                width - offsetRect.left
            } else {
                offsetRect.left + cursorRadius
            }
            // Example: a left edge of 10 with a radius of 2 gives 10 to 12 in left-to-right
            // layout; with a width of 100 in right-to-left layout, it gives 88 to 90.
            return EqualityKey(
                left = if (isRtl) {
                    width - offsetRect.left - cursorRadius
                } else {
                    offsetRect.left
                },
                top = offsetRect.top,
                right = rX.toFloat(),
                bottom = offsetRect.bottom
            )
        }
    }
}
