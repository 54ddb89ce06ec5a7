package unnamed

import timber.log.Timber

class PlayerChangedHandler(private val manager: WebsocketManager) {

    /**
     * Refreshes the user status for each non-null message, unless the manager is
     * closed.
     */
    suspend operator fun invoke(message: PlayerChangedMessage?) {

        Timber.i("WebsocketManager setupPlayerChangedObserver oneachmessage: $message")

        manager.stringCallback.send("Got websocket message for player_changed event, need to refresh user status")

        // Messages that arrive after the manager is closed are only logged.
        if (!manager.closed) {
            if (message != null) {
                manager.accountRepository.refreshUserStatus()
            }
        }
    }
}
