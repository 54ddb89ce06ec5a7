/*
 * Makes the item the active tab unless it is one of BottomMenuComposables.toggleableItems, in
 * which case the active tab stays as it was.
 */
package unnamed

class SetMembershipUpdater(
    @JvmField val item: NavigationTarget,
    @JvmField val activeTab: MutableStateHolder<NavigationTarget>
) {
    suspend fun update() {
        if (!BottomMenuComposables.toggleableItems.contains(this.item)) {
            this.activeTab.value = this.item
        }
    }
}
