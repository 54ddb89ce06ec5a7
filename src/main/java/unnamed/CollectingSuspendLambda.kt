/*
 * Produces a channel from the source in the given scope, then emits everything it yields into the
 * collector.
 */
package unnamed

class CollectingSuspendLambda(val collector: FlowHolder<Any?>, val flow: ChannelSource<Any?>) {
    suspend fun invokeSuspend(scope: ContextHolder) {
        val channel = flow.produce(scope)
        ChannelCollector.emitAll(collector, channel, true)
    }
}
