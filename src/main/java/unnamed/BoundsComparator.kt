/*
 * Orders placeable items by their bounds, comparing left, then top, then bottom, and only then
 * right. The first nonzero comparison decides the order, and items with identical bounds compare
 * as equal.
 */
package unnamed

import java.util.Comparator

object BoundsComparator : Comparator<PlaceableItem> {
    override fun compare(o1: PlaceableItem, o2: PlaceableItem): Int {
        val firstBounds = o1.bounds
        val secondBounds = o2.bounds
        var result = firstBounds.left.compareTo(secondBounds.left)
        if (result != 0) return result
        result = firstBounds.top.compareTo(secondBounds.top)
        if (result != 0) return result
        result = firstBounds.bottom.compareTo(secondBounds.bottom)
        if (result != 0) return result
        return firstBounds.right.compareTo(secondBounds.right)
    }
}
