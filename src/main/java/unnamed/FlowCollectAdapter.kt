/*
 * Flow wrapper whose collect builds a block from the upstream processor and the collector. It runs
 * that block through runCancellable on a ScopeCollector made from the caller's own continuation
 * and context.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowCollectAdapter<T>(val upstream: FlowProcessor<T>) : DataFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val block = FlowCollectLambda2(upstream, collector)
            val scopeCollector = ScopeCollector(continuation, continuation.context)
            val result = runCancellable(scopeCollector, true, scopeCollector, block)
            // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller really
            // suspends. Any other result means collection finished without suspending, so Unit is
            // returned.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }
}
