/*
 * Maps a span size and a layout direction to an integer offset inside that span. There are fixed
 * start, center and end cases, plus two wrappers that pass the work to a horizontal or vertical
 * alignment spec starting from zero.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

internal abstract class Alignment3 {
    abstract fun align(size: Int, layoutDirection: LayoutDirection): Int

    /**
     * In right-to-left layouts the start is the far edge: a size of 100 gives 0 under Ltr and 100
     * under Rtl.
     */
    object StartAlignment : Alignment3() {
        override fun align(size: Int, layoutDirection: LayoutDirection): Int =
            if (layoutDirection == LayoutDirection.Ltr) 0 else size
    }

    object CenterAlignment : Alignment3() {
        /**
         * Integer division rounds down, so a size of 7 gives 3.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection): Int = size / 2
    }

    object EndAlignment : Alignment3() {
        override fun align(size: Int, layoutDirection: LayoutDirection): Int =
            if (layoutDirection == LayoutDirection.Ltr) size else 0
    }

    data class HorizontalCrossAxisAlignment(val horizontal: HorizontalAlignmentSpec) : Alignment3() {
        override fun align(size: Int, layoutDirection: LayoutDirection): Int =
            horizontal.align(0, size, layoutDirection)
    }

    data class VerticalCrossAxisAlignment(val vertical: AlignmentSpec) : Alignment3() {
        /**
         * The layout direction is ignored here; only the horizontal wrapper passes it on.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection): Int = vertical.align(0, size)
    }
}
