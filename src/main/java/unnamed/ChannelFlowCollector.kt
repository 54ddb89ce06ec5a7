/*
 * Collects the upstream through a FilteringCollector2 built from the predicate and the downstream
 * collector. An abort exception whose owner is that same wrapper counts as a normal end of
 * collection, while any other exception propagates unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.AbortFlowException

class ChannelFlowCollector<T>(
    val upstream: SourceStream<T>,
    val predicate: StreamOperators.Condition
) : ValueStream<T> {

    override suspend fun collect(collector: ValueCollector<T>) {
        val collector1 = FilteringCollector2(predicate, collector)
        try {
            upstream.collect(collector1)
        } catch (e: AbortFlowException) {
            // Only an abort raised by this collector ends the collection quietly
            if (e.owner !== collector1) throw e
            ContextChecks.ensureActive(coroutineContext)
        }
    }
}
