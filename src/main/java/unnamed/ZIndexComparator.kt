/*
 * Orders items by their own zIndex value in ascending order. An item without a zIndex counts as 0,
 * so negative values sort first.
 */
package unnamed

/** Compares based on ZIndex of semantics nodes. */
object ZIndexComparator : (PlaceableItem, PlaceableItem) -> Int {
    override fun invoke(
        a: PlaceableItem,
        b: PlaceableItem
    ): Int {
        val aNodeZIndex = a.ownConfig.getOrElse(SemanticsKeys.zIndex) { 0f }
        val bNodeZIndex = b.ownConfig.getOrElse(SemanticsKeys.zIndex) { 0f }
        return aNodeZIndex.compareTo(bNodeZIndex)
    }
}
