/*
 * Base for flows that run a producer coroutine into a channel and pass its items to the collector.
 * mergeSettings fuses a downstream context, capacity and overflow strategy into this flow's own.
 * It returns this flow when nothing changes and otherwise gets a copy from the subclass's
 * fuseWith. collect opens a scope and calls produceChannel, which starts emitInto over a new
 * channel, then forwards everything it receives.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public abstract class ChannelBackedFlow<objectT>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: OverflowStrategy
) : MergeableFlow<objectT> {
    /**
     * With SUSPEND the two capacities are combined and this flow's strategy is kept. Any other
     * strategy replaces both capacity and strategy outright. For example, capacities 2 and 3
     * combine to 5.
     */
    final override fun mergeSettings(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowStrategy): DataFlow<objectT> {
        var capacity = capacity
        var onBufferOverflow = onBufferOverflow
        if (onBufferOverflow == OverflowStrategy.SUSPEND) {
            // Combine the capacities; -3 and then -2 defer to the other side.
            val combinedCapacity =
                if (this.capacity == -3) {
                    capacity
                } else if (capacity == -3) {
                    this.capacity
                } else if (this.capacity == -2) {
                    capacity
                } else if (capacity == -2) {
                    this.capacity
                } else {
                    // sum is clamped
                    val sum = this.capacity + capacity
                    // Int.MAX_VALUE plus 1 wraps to a negative number, so such a sum becomes
                    // Int.MAX_VALUE.
                    if (sum >= 0) sum else Int.MAX_VALUE
                }
            capacity = combinedCapacity
            onBufferOverflow = this.onBufferOverflow
        }
        // In a context sum the right-hand elements win, so this flow's own context elements
        // override the incoming ones.
        val newContext = context + this.context
        return when {
            // Nothing changed, reuse this flow.
            newContext == this.context && capacity == this.capacity && onBufferOverflow == this.onBufferOverflow -> this
            else -> fuseWith(newContext, capacity, onBufferOverflow)
        }
    }

    public abstract fun fuseWith(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: OverflowStrategy
    ): ChannelBackedFlow<objectT>

    public abstract suspend fun emitInto(scope: FlowSink<in objectT>)

    override suspend fun collect(collector: ValueCollector<in objectT>) {
        ScopeBuilders.withScope {
            collector.emitAll(produceChannel(this))
        }
    }

    open fun describe(): String? = null

    open fun toFlowOrNull(): DataFlow<objectT>? {
        return null
    }

    open fun produceChannel(scope: ScopeOwner): ReceivingChannel<objectT> {
        // -3 falls back to the default buffer (-2).
        val produceCapacity = if (capacity == -3) -2 else capacity
        val start = StartMode.ATOMIC
        val block: suspend FlowSink<objectT>.() -> Unit = { emitInto(this) }
        val channel = ChannelFactory.create(produceCapacity, 4, onBufferOverflow)
        val newContext = ScopeContexts.combine(scope, context)
        val coroutine = ProducingCoroutine<objectT>(newContext, channel)
        // The coroutine itself is returned as the receiving channel, so the caller reads whatever
        // emitInto sends.
        coroutine.start(start, coroutine, block)
        return coroutine
    }

    override fun toString(): String {
        val list = ArrayList<String>(4)
        describe()?.let { list += it }
        if (context !== EmptyCoroutineContext) list += "context=$context"
        // Only non-default settings are listed, so a flow whose only change is a capacity of 8
        // prints its class name followed by [capacity=8].
        if (capacity != -3) list += "capacity=$capacity"
        if (onBufferOverflow != OverflowStrategy.SUSPEND) list += "onBufferOverflow=$onBufferOverflow"
        return javaClass.simpleName + '[' + list.joinToString(", ") + ']'
    }
}
