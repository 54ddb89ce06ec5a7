package unnamed

import java.time.ZonedDateTime

class CacheRefresher(
    private val source: CategoryDataSource,
    private val cache: AnchorBounds,
    private val timestamps: ScheduleSource,
    private val syncTrigger: SyncTrigger,
    private val retryPolicy: RetryPolicy
) {
    suspend fun refresh() {
        val now = ZonedDateTime.now()
        val lastFetch = timestamps.load() as ZonedDateTime?

        // Refetch when there was no fetch yet, the last one is older than four hours, or the cached list is empty
        val shouldFetch = if (lastFetch == null || now > lastFetch.plusHours(4)) {
            true
        } else {
            source.getCategories(false).isEmpty()
        }

        // A usable cache only triggers a sync; a stale or empty cache resets the retry policy and
        // refetches.
        if (!shouldFetch) {
            syncTrigger.release()
        } else {
            retryPolicy.reset()
            // The timestamp is stored before the network fetch, so a failing fetch still counts as
            // a fresh fetch for the next four hours.
            timestamps.store()

            val categories = source.getCategories(true)
            cache.update(categories, 15)
        }
    }
}
