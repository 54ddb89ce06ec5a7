/*
 * Answers whether the item for a given id is visible, searching the held snapshot.
 */
package unnamed

class VisibilityTracker(
    @JvmField val store: Store<TapInfo>,
    @JvmField val snapshot: VisibilitySnapshot
) {
    @JvmField var visible: Boolean = false

    fun isItemVisible(l: Long): Boolean {
        val snap = snapshot
        var selectedItem: VisibilityItem? = null

        for (item in snap.items) {
            if (VisibilityMath.matches(item.id, l)) {
                selectedItem = item
                break
            }
        }

        // Only the first item VisibilityMath.matches accepts counts; without one, the result is
        // false.
        return selectedItem?.visible ?: false
    }
}
