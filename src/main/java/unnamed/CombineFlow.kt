/*
 * Combines three upstream sources and emits transform's result for their latest values whenever
 * any one of them emits.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class CombineFlow<A, B, C>(
    private val flows: Array<out Any>,
    private val transform: suspend (A, B, C) -> Any?,
) : DataFlow<Any?>  {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<in Any?>) {
        // The flows may be kotlinx flows or the app's DataFlows.
        val sources = flows.map { source -> source as? Flow<Any?> ?: flow { (source as DataFlow<Any?>).collect(this) } }
        // Needs at least three sources, and combine first emits once every source has emitted.
        combine(sources) { values -> transform(values[0] as A, values[1] as B, values[2] as C) }.collect(collector)
    }
}
