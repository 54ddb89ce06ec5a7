/*
 * Continuation that stores state between resumptions of `LobbyViewModel.shouldRequireGeoComply`
 * after it suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.lobby.LobbyViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LobbyContinuation(
    private val owner: LobbyViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedFlag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Storing the result and setting the sign bit of `label` makes the re-entry a resumption
        // of this continuation rather than a fresh call.
        label = label or Int.MIN_VALUE
        return owner.shouldRequireGeoComply(this)
    }
}
