/*
 * Suspends while the controller jumps straight to the item at index.
 */
package unnamed

suspend fun ScrollToIndexAction(
    owner: LazyListController,
    index: Int,
) {
    owner.snapToItem(index)
}
