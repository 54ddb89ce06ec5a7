/*
 * Deletes transaction records between start and end, switching to the injected io dispatcher so
 * the query runs off the caller's context.
 */
package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import kotlinx.coroutines.withContext

class TransactionRecordWriter(
    private val scope: SuspendFetcher,
    private val database: CasinoDatabase,
    private val dispatchers: AppComponent
) : Scheduler {

    override suspend fun clearRange(start: Long, end: Long) {
        withContext(dispatchers.io) {
            database.transactionRecordQueries.deleteBetween(start, end)
        }
    }
}
