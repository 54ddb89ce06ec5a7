/*
 * Adapts a lazy list controller to ScrollMetrics. It estimates the scroll position as the first
 * visible index times a fixed 500 plus the pixel offset within that item.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

class LazyListScrollInfo(
    private val state: LazyListController,
    private val reverseLayout: Boolean
) : ScrollMetrics {

    override fun getTotalPadding(): Int {
        val total = state.layoutInfo.beforeContentPadding
        return total + state.layoutInfo.afterContentPadding
    }

    /**
     * Adds a flat 100 while forward scrolling is still possible. Index 3 with offset 40 gives
     * 1640, or 1540 at the end of the list.
     */
    override fun getScrollOffset(): Float =
        state.firstVisibleItemIndex * 500 + state.firstVisibleItemScrollOffset +
        if (state.canScrollForward) 100f else 0f

    override fun getScrollDirection(): IntPair =
        when (reverseLayout) {
            true -> IntPair(-1, 1)
            else -> IntPair(1, -1)
        }

    /**
     * Vertical lists take the low 32 bits of viewportSize, and horizontal lists take the high 32
     * bits.
     */
    override fun getViewportSize(): Int =
        (if (state.layoutInfo.orientation == Orientation.Vertical)
            state.layoutInfo.viewportSize and 0xFFFFFFFFL
        else
            state.layoutInfo.viewportSize shr 32).toInt()

    override fun getRawScrollOffset(): Float {
        return (state.firstVisibleItemIndex * 500 + state.firstVisibleItemScrollOffset).toFloat()
    }

    override suspend fun scrollToItem(index: Int) {
        state.scrollToItem(index)
    }
}
