/*
 * Suspend function object that forwards every Throwable to the view model's postError.
 */
package unnamed

import com.pelvevan.app.screens.lobby.LobbyViewModel

class LobbyErrorReference(val receiver: LobbyViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        receiver.postError(p1)
    }
}
