package unnamed

import android.content.SharedPreferences

/**
 * The quick-login lock the player set: biometrics (the stored biometric login) or a PIN (the salted
 * hash the PIN screen keeps in [prefs]).
 */
class SecuritySettings(private val store: ConfigStore, private val prefs: SharedPreferences) {
    fun getLockType(): LockType = when {
        store.biometricLogin != null -> LockType.BIOMETRICS
        prefs.contains("KEY_LOGIN_PIN_KEY") -> LockType.PIN
        else -> LockType.NONE
    }
}
