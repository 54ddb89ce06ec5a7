package unnamed

/** Readiness of the two sign-in helpers that [ContextHolder2] waits for. */
interface ContextState {
    val isRemoteSignerReady: Boolean
    val isBiometricReady: Boolean
}
