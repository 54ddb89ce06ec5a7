/*
 * Collects by wrapping the collector with the caller's coroutine context and running the producer.
 * The wrapper is released even on failure or cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal abstract class CollectorBase<T> :
    DataFlow<T> {

    override suspend fun collect(collector: e34<T>) {
        val safeCollector = er8(collector, coroutineContext)
        try {
            (this as SuspendingFlow<T>).producer(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
