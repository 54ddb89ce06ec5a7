package unnamed

import kotlinx.coroutines.CoroutineScope

/**
Waits for the owner's signal, then collects the owner's change events with a FlowEmitter.
*/
class FlowCollectLambda3(
    private val owner: GameRef<Any> // The GameRef instance that initiates the data collection.
) {

    /**
     * Collection only starts after the ready signal completes; this suspends until then.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        (owner.readySignal.target as AwaitableSignal).await()

        // A buffer of -1 is passed so a slow refresh does not block the change source.
        FlowUtils.buffer(owner.dataSource().changes(), -1).collect(FlowEmitter(owner))
    }
}
