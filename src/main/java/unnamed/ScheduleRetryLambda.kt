/*
 * Scrolls the owner's list to one past its current index.
 */
package unnamed

class ScheduleRetryLambda(
    val owner: LazyListController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The index read and the scroll are both in the try, so an IllegalArgumentException from
        // either one ends the call quietly.
        try {
            val retryCount = owner.currentIndex()
            LazyListController.scrollToIndex(owner, retryCount + 1)
        } catch (e: IllegalArgumentException) {
            // an invalid index is ignored
        }
    }
}
