package unnamed

import android.content.SharedPreferences

/**
 * The quick-login lock the player set: a PIN (the salted hash the PIN screen keeps in [prefs]),
 * which the PIN entry lifts, by the PIN or by the fingerprint kept with it. The biometric login
 * ([ConfigStore.biometricLogin]) is the login screen's credential and no lock: nothing lifts a lock
 * with it, so a player who has only that is signed in at the start as one without a lock.
 */
class SecuritySettings(private val prefs: SharedPreferences) {
    fun getLockType(): LockType = when {
        prefs.contains("KEY_LOGIN_PIN_KEY") -> LockType.PIN
        else -> LockType.NONE
    }
}
