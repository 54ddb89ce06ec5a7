/*
 * Estimates how many items fit along a lazy layout's main axis from its visible items, and
 * forwards the scroll offset, first visible index and item counts from layoutState. Visible items
 * are grouped into lines by lane, and the viewport length is divided by the average line size plus
 * spacing.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

class SpanCountCalculator(val layoutState: SchedulerState) : LazyScrollScope {
    override fun calculateSpanCount(): Int {
        val state = layoutState
        if (state.layoutInfo.visibleItems.isEmpty()) return 0

        val layoutInfo = state.layoutInfo
        val orientation = layoutInfo.orientation
        val viewportMain = if (orientation == Orientation.Vertical) layoutInfo.viewportSize.height else layoutInfo.viewportSize.width

        val info = state.layoutInfo
        val isVertical = info.orientation == Orientation.Vertical
        val items = info.visibleItems

        var totalCols = 0
        var laneCount = 0

        // Sum the largest item size of each visible line to get an average line size.
        var i = 0
        while (i < items.size) {
            val item = info.visibleItems[i]
            // The lane is the row in a vertical layout and the column otherwise; items with lane
            // -1 are skipped.
            val lane = if (isVertical) item.row else item.column
            if (lane == -1) {
                i++
                continue
            }

            var maxColSize = 0
            // Consecutive items that share a lane form one line, and only the largest main-axis
            // size in that run counts. Items of one lane that are not adjacent in visibleItems
            // count as separate lines.
            while (i < items.size) {
                val current = info.visibleItems[i]
                val currentLane = if (isVertical) current.row else current.column
                if (currentLane != lane) break

                val size = if (isVertical) items[i].size.height else items[i].size.width
                maxColSize = maxOf(maxColSize, size)
                i++
            }

            totalCols += maxColSize
            laneCount++
        }

        // If every visible item has lane -1, laneCount stays 0 and there are no sizes to average.
        if (laneCount == 0) return 0
        // For example, lines of 100 and 140 average 120; with spacing 8 and a viewport of 800,
        // integer division of 800 by 128 gives 6.
        val avgItemSize = totalCols / laneCount
        val gaps = info.mainAxisSpacing
        val itemRatio = avgItemSize + gaps
        if (itemRatio == 0) return 1

        val spanCount = viewportMain / itemRatio
        return if (spanCount < 1) 1 else spanCount
    }

    override val layoutOffset: Int get() = layoutState.scrollOffset

    /**
     * first() throws on an empty list, so check hasItems before reading this.
     */
    override val firstItemIndex: Int get() = layoutState.layoutInfo.visibleItems.first().index

    override val itemCount: Int get() = layoutState.layoutInfo.totalItemsCount

    override val hasItems: Boolean get() = layoutState.layoutInfo.visibleItems.isNotEmpty()
}
