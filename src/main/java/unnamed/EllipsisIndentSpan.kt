/*
 * Leading-margin span that reserves no margin width and, when drawn for the last line of a layout
 * that has been ellipsized, shifts the canvas horizontally by the sum of the left and right
 * ellipsis offsets.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisIndentSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or paint there is nothing to measure, so the call draws nothing.
        if (layout == null || paint == null) return

        val line = layout.getLineForOffset(start)
        // Only the layout's last line is handled; the line is found from the span's start offset.
        if (line != layout.lineCount - 1) return

        val fixForAccent = ThreadLocalIntegerBuffer.shared
        val ellipsisCount = layout.getEllipsisCount(line)

        if (ellipsisCount > 0) {
            val leftOffset = EllipsisOffsets.getEllipsisOffsetLeft(layout, line, paint)
            val rightOffset = EllipsisOffsets.getEllipsisOffsetRight(layout, line, paint)
            val translate = leftOffset + rightOffset

            if (translate != 0f) {
                canvas!!.translate(translate, 0f)
            }
        }
    }
}
