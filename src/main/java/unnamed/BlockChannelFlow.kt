/*
 * Adapts a suspending lambda into a ChannelFlow: collecting runs block against the supplied sink.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A [ChannelFlow] whose values are produced by running [block].
 */
open class BlockChannelFlow<T>(
    val block: suspend FlowSink<in T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: FlowSink<in T>) = block(scope)

    /**
     * The copy keeps the same block, so only context, capacity and overflow policy change.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        BlockChannelFlow(block, context, capacity, onBufferOverflow)

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
