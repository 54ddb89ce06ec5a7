/*
 * Wraps a flow as a channel-flow operator whose collection passes upstream values through
 * unchanged; create rebuilds it with new context, capacity and overflow settings when operators
 * are fused.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CollectingChannelFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    // -3 requests an optional channel
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CollectingChannelFlow(flow, context, capacity, onBufferOverflow)

    override fun dropChannelOperators(): Flow<T>? = flow

    /**
     * Collects upstream directly into the given collector and adds no transformation.
     */
    override suspend fun flowCollect(collector: FlowCollector<in T>) { flow.collect(collector) }
}
