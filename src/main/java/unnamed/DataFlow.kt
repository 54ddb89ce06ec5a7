package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Like a flow whose collect may suspend; the collector accepts T or any supertype.
 */
interface DataFlow<T> {
    suspend fun collect(collector: FlowCollector<in T>)
}
