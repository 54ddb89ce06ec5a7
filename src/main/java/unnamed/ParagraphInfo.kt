/*
 * Places one paragraph's layout within the whole text, shifting bounds vertically by top and
 * mapping indices and ranges between local and global positions.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.android.TextLayout

data class ParagraphInfo(
    val paragraph: TextLayout,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float
) {
    fun translateDown(bounds: TextBounds): TextBounds = bounds.translate(Offset(x = 0f, y = top))
    fun translateUp(bounds: TextBounds): TextBounds = bounds.translate(Offset(x = 0f, y = -top))
    /**
     * For example, with startIndex 10 and endIndex 20, input 25 clamps to 20 and returns 10, and
     * input 3 returns 0.
     */
    fun coerceLineIndex(lineIndex: Int) = lineIndex.coerceIn(startIndex, endIndex) - startIndex
    fun coerceOffsetInRange(offset: TextRange, ignoreCollapsedCursor: Boolean): TextRange {
        if (ignoreCollapsedCursor && offset == TextRange.Zero) return TextRange.Zero
        return TextRanges.make(startIndex + offset.start, startIndex + offset.end)
    }
}
