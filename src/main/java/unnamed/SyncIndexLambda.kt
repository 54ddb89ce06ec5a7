/*
 * Scrolls owner's list to targetIndex unless a scroll is already running or the current index
 * already equals targetIndex.
 */
package unnamed

internal class SyncIndexLambda(
    private val owner: LazyListController,
    private val targetIndex: Int
) : suspend (LaunchScope) -> Unit {

    override suspend operator fun invoke(scope: LaunchScope) {
        if (owner.scroll.isBusy()) return
        val firstIndex = owner.currentIndex()
        val shouldSync = firstIndex != targetIndex
        if (shouldSync) {
            owner.scrollTo(targetIndex)
        }
    }

}
