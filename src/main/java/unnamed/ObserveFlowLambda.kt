/*
 * Wraps the event channel's flow in a new cold flow that re-emits each item, adapted into an
 * ObservableFlow.
 */
package unnamed

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ObserveFlowLambda(
    private val channel: EventChannel
) {

    suspend operator fun invoke(): ObservableFlow {
        val source = channel.flow()
        return ObservableFlow(FlowAdapter(flow { emitAll(source) }))
    }
}
