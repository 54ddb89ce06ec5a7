package unnamed

class ContextHolder2(
    val state: ContextState,
) {
    /**
     * Ready only when both the remote signer and biometrics are ready.
     */
    fun isReady(): Boolean = with(state) { isRemoteSignerReady && isBiometricReady }
}
