/*
 * Schedules an update after the given delay, repeating at the interval the data source supplies.
 */
package unnamed

class DelayedUpdater(
    private val scheduler: Scheduler,
    private val repository: AuthDataSource
) {
    suspend fun scheduleUpdate(delay: Long) =
        scheduler.schedule(delay = delay, intervalSeconds = repository.fetchDelay())
}
