package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether a login attempt is running on the sign-in sheet; the attempt ends with [finish] when it
 * failed and with [dismiss] when the player is in.
 */
class DialogController {
    private val running = MutableStateFlow(false)

    val inProgress: StateFlow<Boolean> = running.asStateFlow()

    fun start() {
        running.value = true
    }

    fun finish() {
        running.value = false
    }

    fun dismiss() {
        running.value = false
    }
}
