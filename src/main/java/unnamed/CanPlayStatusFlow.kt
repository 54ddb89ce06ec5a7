/*
 * Turns a flow of nullable user status into a flow of its canPlay value, emitting null whenever
 * the status is null.
 */
package unnamed

import com.pelvevan.domain.models.user.UserCanPlayStatus

class CanPlayStatusFlow(private val userStatusProvider: DataFlow<UserStatus?>) : DataFlow<UserCanPlayStatus?> {

    override suspend fun collect(collector: DataCollector<UserCanPlayStatus?>) {
        userStatusProvider.collect { collector.emit(it?.canPlay) }
    }
}
