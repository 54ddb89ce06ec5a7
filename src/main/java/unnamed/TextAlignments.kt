/*
 * Looks up the ALIGN_LEFT and ALIGN_RIGHT constants of Layout.Alignment by name, falling back to
 * ALIGN_NORMAL for either one absent from values().
 */
package unnamed

import android.text.Layout

internal object TextAlignments {

    val leftAlignment: Layout.Alignment
    val rightAlignment: Layout.Alignment

    init {
        val alignments = Layout.Alignment.values()
        var start = Layout.Alignment.ALIGN_NORMAL
        var end = Layout.Alignment.ALIGN_NORMAL

        for (alignment in alignments) {
            when (alignment.name) {
                "ALIGN_LEFT" -> start = alignment
                "ALIGN_RIGHT" -> end = alignment
            }
        }

        leftAlignment = start
        rightAlignment = end
    }
}
