package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Like a flow whose collect may suspend; the collector accepts T or any supertype.
 */
/** A collector of a [DataFlow]: kotlinx's FlowCollector under the name the flows use. */
typealias DataFlowCollector<T> = FlowCollector<T>

interface DataFlow<T> {
    suspend fun collect(collector: FlowCollector<in T>)
}
