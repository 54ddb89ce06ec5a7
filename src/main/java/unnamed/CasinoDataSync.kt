/*
 * Stores the delay value, converted to an unsigned number, as a timestamp through the database DAO
 * while running on the IO dispatcher.
 */
package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import kotlinx.coroutines.withContext

class CasinoDataSync(
    val repository: SyncRepository,
    val database: CasinoDatabase,
    val api: CasinoApi,
    val dispatchers: AppComponent
) : DelayedAction {

    override suspend fun runAfterDelay(delay: Long) {
        withContext(dispatchers.io()) {
            val lastSyncTime = delay.toULong()
            database.casinoDao().saveTimestamp(lastSyncTime)
        }
    }
}
