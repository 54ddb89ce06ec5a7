package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the lock screen (PIN or biometrics) has to be passed before the lobby shows. */
class LockScreenController {
    private val enabled = MutableStateFlow(false)

    val lockRequired: StateFlow<Boolean> = enabled.asStateFlow()

    fun setEnabled(value: Boolean) {
        enabled.value = value
    }
}
