package unnamed

class ContextHolder2(
    val state: ContextState,
) : ResourceContext {
    /** The translators' raw-key mode, which no setting of this build turns on. */
    override fun showRawKeys(): Boolean = false

    /**
     * Ready only when both the remote signer and biometrics are ready.
     */
    fun isReady(): Boolean = with(state) { isRemoteSignerReady && isBiometricReady }
}
