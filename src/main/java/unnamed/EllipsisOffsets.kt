/*
 * Computes how far an ellipsized line's text must be shifted horizontally when the line extends
 * past the layout's edge. `getEllipsisOffsetLeft` handles left-to-right lines and
 * `getEllipsisOffsetRight` handles right-to-left ones. Centered paragraphs get half the free space
 * and other alignments get all of it.
 */
package unnamed

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

object EllipsisOffsets {
    @JvmStatic
    fun getEllipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
        // A negative line left means the line starts beyond the layout's left edge.
        val layoutLineLeft = layout.getLineLeft(line)
        // reads the shared instance; the value is not used
        t1a.a
        // Returns 0 unless the line is ellipsized, left-to-right and starts left of zero.
        return if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(
                line
            ) != 1 || layoutLineLeft >= 0.0f
        ) {
            0.0f
        } else {
            // Gives the width from the line's left edge through the end of the ellipsis. For
            // example, with left -20, ellipsis start at x 50 and "…" 10 wide, the result is 80.
            val horizontal = layout.getPrimaryHorizontal(
                layout.getLineStart(line) + layout.getEllipsisStart(
                    line
                )
            ) - layoutLineLeft + paint.measureText("…")
            val alignment = layout.getParagraphAlignment(line)
            // Continuing that example with width 100: centered gives 20 + 20/2 = 30, and otherwise
            // 20 + 20 = 40.
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                abs(layoutLineLeft) + (layout.width - horizontal) / 2.0f
            } else {
                abs(layoutLineLeft) + (layout.width - horizontal)
            }
        }
    }

    @JvmStatic
    fun getEllipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
        // reads the shared instance; the value is not used
        t1a.a
        // Returns 0 unless the line is ellipsized, right-to-left and ends past the layout width.
        return if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(
                line
            ) != -1 || layout.width >= layout.getLineRight(line)
        ) {
            0.0f
        } else {
            val primaryHorizontal = layout.getPrimaryHorizontal(
                layout.getLineStart(line) + layout.getEllipsisStart(line)
            )
            // For example, with right 120, ellipsis start at 60 and "…" 10 wide, the result is 70.
            val horizontal = layout.getLineRight(line) - primaryHorizontal + paint.measureText("…")
            // Continuing that example with width 100: centered gives -20 - 30/2 = -35, and
            // otherwise -20 - 30 = -50, so the offset is negative.
            return if (layout.getParagraphAlignment(line) ==
                Layout.Alignment.ALIGN_CENTER
            ) {
                (layout.width.toFloat() - layout.getLineRight(line)) - (layout.width - horizontal) / 2.0f
            } else {
                (layout.width.toFloat() - layout.getLineRight(line)) - (layout.width - horizontal)
            }
        }
    }
}
