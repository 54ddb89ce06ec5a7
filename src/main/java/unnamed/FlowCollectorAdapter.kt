/*
 * Adapts a buffered event channel to FlowCollector by passing each emitted value to its send.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter<T>(delegate: BufferedEventChannel<T>) : FlowCollector<T> {
    val delegate: EventChannel<T> = delegate

    override suspend fun emit(value: T) {
        delegate.send(value)
    }
}
