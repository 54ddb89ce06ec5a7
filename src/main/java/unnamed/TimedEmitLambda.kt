package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [Unit] once after [firstDelay], then again after every [delay], for as long as it is collected.
 */
fun timedEmit(firstDelay: Long, delay: Long): suspend FlowCollector<Unit>.() -> Unit = {
    delay(firstDelay)
    emit(Unit)
    while (true) {
        // The loop never ends by itself; only cancellation at delay or emit stops collection.
        delay(delay)
        emit(Unit)
    }
}
