package unnamed

/** The player's biometric login setting: on once login data is saved with biometrics in [store]. */
class BiometricSettings(private val store: ConfigStore) {
    fun isBiometricEnabled(): Boolean = store.biometricLogin != null
}
