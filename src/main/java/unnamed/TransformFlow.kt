package unnamed

import kotlin.coroutines.coroutineContext

// Runs the transform on a safe collector before the upstream values are collected.
class TransformFlow<T>(
    val upstream: Flow2<T>,
    val transform: suspend (CoroutineScope2) -> Unit
) : Flow2<T> {
    override suspend fun collect(collector: CoroutineScope2) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            transform(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        // Upstream goes to the original collector only after transform finishes and the safe
        // collector is released.
        upstream.collect(collector)
    }
}
