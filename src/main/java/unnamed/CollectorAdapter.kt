/*
 * Forwards each emitted value straight to the lobby callback and returns Unit, so emit never
 * suspends and collection never waits.
 */
package unnamed

import com.pelvevan.app.screens.lobby.LobbyActivity
import kotlin.coroutines.Continuation

class CollectorAdapter<T>(val callback: LobbyActivity.Callback) : e34<T> {

    override fun emit(value: T, continuation: Continuation<in Unit>): Any? {
        callback.invoke(value)
        return Unit
    }
}
