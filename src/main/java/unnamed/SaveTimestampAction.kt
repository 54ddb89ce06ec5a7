/*
 * Stores the timeout together with the current wall-clock time as a TimestampRecord, saved through
 * the dao inside a database write.
 */
package unnamed

class SaveTimestampAction(private val timeoutMillis: Long, private val repository: CasinoDataSync) {
    suspend fun execute() {
        val record = TimestampRecord(timeoutMillis, System.currentTimeMillis())
        with (repository.database) {
            write { this@SaveTimestampAction.repository.dao.save(record) }
        }
    }
}
