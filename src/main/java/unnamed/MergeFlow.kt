/*
 * Merges several source flows into one, collecting each in its own coroutine into a shared
 * downstream collector, so items from different sources arrive interleaved. The channel path is
 * used when the merged flow is fused with buffering or context changes: produceImpl() starts a
 * producer coroutine that feeds a channel.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class MergeFlow<T>(private val flows: Iterable<DataFlow<T>>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Fusion keeps the same sources and only swaps context, capacity or overflow policy.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        MergeFlow(flows, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: ContextHolder): ChannelLike<T> {
        val block = FlowCollectLambda5(this, null)
        // Channel sized by this flow's capacity; the producer starts right away
        val channel = createChannel<T>(capacity, onBufferOverflow)
        val producerContext = scope.newScopeContext(context)
        val producer = ProducerJob<T>(producerContext, channel)
        // Started immediately in default mode; the returned producer is what consumers read from.
        producer.start(StartMode.DEFAULT, producer, block)
        return producer
    }

    override suspend fun collectTo(scope: FlowSink<T>) {
        val downstream = FlowCollectorAdapter(scope)
        for (flow in flows) {
            // A separate launched coroutine per source lets all sources run concurrently, so a
            // slow flow does not hold back the others.
            CoroutineBuilders.launch(scope, null, null) {
                flow.collect(downstream)
            }
        }
    }
}
