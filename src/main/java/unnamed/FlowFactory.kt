package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The app's shared flows, created as the stores and view models ask for them. */
object FlowFactory {
    /** A flow that holds the last value emitted and hands it to each new collector. */
    @JvmStatic
    fun <T> create(): MutableEventFlow<T> = MutableEventFlow(1)

    /** A flow that ticks at once and then every [periodMillis] for as long as it is collected. */
    @JvmStatic
    fun ticker(periodMillis: Long): Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(periodMillis)
        }
    }
}
