/*
 * Suspend function that logs, then returns manager.createSharedFlow for LoyaltyTierChanged events;
 * it calls createSharedFlow again on each invoke.
 */
package unnamed

import timber.log.Timber

class LoyaltyProgramObserverSetup(private val manager: WebsocketManager) : suspend () -> Any {
    override suspend fun invoke(): Any {
        Timber.i("WebsocketManager setupLoyaltyProgramObserver")

        return manager.createSharedFlow(ClientEvent.TypedEvent.LoyaltyTierChanged)
    }
}
