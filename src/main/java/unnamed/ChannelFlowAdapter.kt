/*
 * Exposes a ChannelLike as a ChannelFlow. With the constructor's default capacity of -3, collect
 * and produceChannel use the channel directly with consume = false. Any other capacity, reached
 * through fuseWith, falls back to the base ChannelFlow behaviour. toFlowOrNull returns a fresh
 * adapter with default settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ChannelFlowAdapter<T>(
    val channel: ChannelLike<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == -3) {
            collector.sendAll(channel, consume = false)
        } else {
            super.collect(collector)
        }
    }

    override fun describe() = "channel=$channel"

    /**
     * collectTo reads the channel directly whatever the capacity is.
     */
    override suspend fun collectTo(scope: FlowSink<T>) = SinkCollector(scope).sendAll(channel, consume = false)

    override fun fuseWith(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        ChannelFlowAdapter(channel, context, capacity, onBufferOverflow)

    override fun toFlowOrNull(): DataFlow<T> = ChannelFlowAdapter(channel)

    override fun produceChannel(scope: ContextHolder): ChannelLike<T> =
        if (capacity == -3) channel else super.produceChannel(scope)
}
