package unnamed

/** Tracks the biometric set-up screen being closed (EnableBiometricViewModel); nothing implements it yet. */
interface FragmentLogger {
    fun trackScreenClosed()
}
