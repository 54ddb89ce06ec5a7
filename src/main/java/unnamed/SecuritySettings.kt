package unnamed

/** The quick-login lock the player set: biometrics or a PIN, read from the stored login data. */
class SecuritySettings(private val store: ConfigStore) {
    fun getLockType(): LockType = when {
        store.biometricLogin != null -> LockType.BIOMETRICS
        store.pinLogin != null -> LockType.PIN
        else -> LockType.NONE
    }
}
