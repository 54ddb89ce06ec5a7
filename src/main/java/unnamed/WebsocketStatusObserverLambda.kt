/*
 * Logs the setup, then returns the manager's shared flow for StatusChanged client events.
 */
package unnamed

import timber.log.Timber

class WebsocketStatusObserverLambda(private val manager: WebsocketManager) {
    suspend operator fun invoke(): Any? {
        Timber.i("WebsocketManager setupStatusChangedObserver")
        return manager.createSharedFlow(ClientEvent.TypedEvent.StatusChanged)
    }
}
