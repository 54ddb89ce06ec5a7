package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the biometric set-up step is done (EnableBiometricViewModel's [ProgressController]). */
class BiometricOfferProgress : ProgressController {
    val completed = MutableStateFlow(false)

    override fun setCompleted(completed: Boolean) {
        this.completed.value = completed
    }
}
