/*
 * Adds one visible-line bounds entry to a CursorAnchorInfo builder for each layout line from the
 * line of bounds.b to the line of bounds.d.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo

object CursorAnchorHelper {
    @JvmStatic
    fun addVisibleLines(
        builder: CursorAnchorInfo.Builder,
        layout: r1a,
        bounds: qb8
    ) {
        if (bounds.f()) return
        val first = layout.b.e(bounds.b)
        val last = layout.b.e(bounds.d)
        // The range includes both ends, so first equal to last adds one line, and first above last
        // adds none.
        for (line in first..last) {
            builder.addVisibleLineBounds(
                layout.e(line),
                layout.b.f(line),
                layout.f(line),
                layout.b.b(line)
            )
        }
    }
}
