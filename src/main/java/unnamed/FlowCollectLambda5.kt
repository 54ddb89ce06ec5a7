/*
 * Suspending function object that passes the given FlowSink to flow.e.
 */
package unnamed

class FlowCollectLambda5(val flow: ai1<Any?>) : suspend (FlowSink) -> Unit {
    override suspend fun invoke(scope: FlowSink) {
        flow.e(scope)
    }
}
