package unnamed

/** Whether the biometric set-up step is done (EnableBiometricViewModel); nothing implements it yet. */
interface ProgressController {
    fun setCompleted(completed: Boolean)
}
