package unnamed

/**
 * Returns 0 only when all four edges are equal, so such items keep no defined relative order.
 */
object BoundsComparator2 : Comparator<PlaceableItem> {
    override fun compare(a: PlaceableItem, b: PlaceableItem): Int {
        val boundsA = a.bounds
        val boundsB = b.bounds
        // Larger right edge first.
        val compareByRight = boundsB.right.compareTo(boundsA.right)
        if (compareByRight != 0) {
            return compareByRight
        }
        // Smaller top edge first.
        val compareByTop = boundsA.top.compareTo(boundsB.top)
        if (compareByTop != 0) {
            return compareByTop
        }
        // Smaller bottom edge first.
        val compareByBottom = boundsA.bottom.compareTo(boundsB.bottom)
        if (compareByBottom != 0) {
            return compareByBottom
        }
        // Larger left edge first.
        return boundsB.left.compareTo(boundsA.left)
    }
}
