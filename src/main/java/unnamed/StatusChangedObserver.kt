/*
 * Logs each status_changed message, sends a notice through stringCallback, and refreshes the user
 * status only when the message is non-null.
 */
package unnamed

import timber.log.Timber

suspend fun WebsocketManager.statusChangedObserver(message: StatusDto?) {
    Timber.i("WebsocketManager setupStatusChangedObserver oneachmessage: $message")
    stringCallback.send("Got websocket message for status_changed event, need to refresh user status")
    message?.let {
        accountRepository.refreshUserStatus()
    }
}
