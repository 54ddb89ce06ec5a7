/*
 * Finds the range of text offsets in a layout that a rectangle covers. It chooses how the text is
 * segmented and lets Android's Layout.getRangeForRect decide which segments fall inside the
 * rectangle, using the caller's predicate.
 */
package unnamed

import android.graphics.RectF
import android.text.GraphemeClusterSegmentFinder
import android.text.SegmentFinder

internal object TextRangeHelper {

    fun findRangeForRect(
        layout: TextLayout,
        queryRect: RectF,
        queryRectType: Int,
        reusableArrayCall: RectInclusion.Predicate
    ): IntArray? {
        val segmentFinder: SegmentFinder =
            if (queryRectType == 1) {
                val offsetMapping = layout.platformLayout
                val text = offsetMapping.text
                val textPaint = layout.wordIterator()
                WordSegmentFinder(WhitespaceNavigator(text, textPaint))
            } else {
                GraphemeClusterSegmentFinder(layout.platformLayout.text, layout.paint)
            }
        // The lambda forwards both arguments to the caller's predicate, which decides per segment
        // whether it counts, and null comes back when no segment qualifies.
        return layout.platformLayout.getRangeForRect(queryRect, segmentFinder) { startOffset, endOffset ->
            reusableArrayCall.invoke(startOffset, endOffset)
        }
    }
}
