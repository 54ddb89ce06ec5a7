/*
 * Reloads data when the stored timestamp or cached load calls for it, uploads the result, then
 * records the new time, bracketing the work with the callback's start and finish.
 */
package unnamed

import java.time.ZonedDateTime

/**
 * Refreshes the cached records when they are missing, older than four hours or empty.
 */
class CachedDataRefresher(
    private val source: FunctionsProvider,
    private val uploader: AnchorBounds,
    private val clock: ScheduleSource,
    private val callback: RetryPolicy
) {
    suspend fun refreshIfStale() {
        var time = ZonedDateTime.now()
        val last = clock.load()
        // Because of short-circuit order, source.load(false) runs only when a timestamp exists and
        // is within four hours.
        val needsFetch = last == null || time > last.plusHours(4) || source.load(false).isEmpty()
        if (needsFetch) {
            callback.start()
            kotlinx.coroutines.delay(1000)
            val s = source.load(true)
            uploader.upload(s, 100)
            time = ZonedDateTime.now()
            clock.store(time)
            callback.finish()
        } else {
            callback.finish()
        }
    }
}
