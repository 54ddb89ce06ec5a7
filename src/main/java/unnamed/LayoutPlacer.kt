/*
 * Places five groups of items: headers at headerOffset, footers at the origin, and rows and badges
 * at y offsets measured up from bottomY. All groups sit at x zero except bottom badges.
 */
package unnamed

class LayoutPlacer(
    val headers: ArrayList<LayoutItem>,
    val footers: ArrayList<LayoutItem>,
    val rows: ArrayList<LayoutItem>,
    val topBadges: ArrayList<LayoutItem>,
    val bottomBadges: ArrayList<LayoutItem>,
    val headerOffset: Int,
    val bottomY: Int,
    val rowSpacing: Int,
    val badgeOffset: Int?,
    val padding: LayoutInsets?,
    val startPadding: Int?
) : (LayoutItem.PlacementScope) -> Unit {

    override fun invoke(scope: LayoutItem.PlacementScope) {
        headers.forEach { scope.place(it, 0, headerOffset) }
        footers.forEach { scope.place(it, 0, 0) }
        // For example, bottomY 100 and rowSpacing 8 put rows at y 92. A null badgeOffset,
        // startPadding or padding counts as zero.
        rows.forEach { scope.place(it, 0, bottomY - rowSpacing) }
        topBadges.forEach { scope.place(it, 0, bottomY - (badgeOffset ?: 0)) }
        bottomBadges.forEach { scope.place(it, padding?.start ?: 0, bottomY - (startPadding ?: 0)) }
    }
}
