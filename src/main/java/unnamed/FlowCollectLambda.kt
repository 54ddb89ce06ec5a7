/*
 * Wraps a FlowSource as a suspending function that passes each call's target to collectInto.
 */
package unnamed

class FlowCollectLambda(private val collector: FlowSource<Any?, Any?>) : suspend (CollectTarget) -> Unit {

    override suspend fun invoke(scope: CollectTarget) {
        collector.collectInto(scope)
    }
}
