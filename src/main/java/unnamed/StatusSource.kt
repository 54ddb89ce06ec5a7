package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * What the retry button asks before a retry: whether the device's location services are on; and
 * the PIN lockout's clock, which [ticker] beats every [ticker]'s period while the screen waits.
 */
class StatusSource(val checker: Toggleable) {

    /** One beat of [ticker]. */
    data object Status

    /** Emits [Status] at once and again every [periodMillis] for as long as it is collected. */
    fun ticker(periodMillis: Long): Flow<Status?> = flow {
        while (true) {
            emit(Status)
            delay(periodMillis)
        }
    }
}
