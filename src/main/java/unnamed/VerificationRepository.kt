package unnamed

import android.content.SharedPreferences

/**
 * The account settings' quick-login credentials: each one's biometric state ([BiometricAuth]),
 * and the PIN's salted hash the PIN screen keeps in [prefs].
 */
class VerificationRepository(private val biometricAuth: BiometricAuth, private val prefs: SharedPreferences) {

    fun biometricState(type: CredentialType): BiometricState = biometricAuth.statusFor(type)

    /** Whether the player has set a PIN (the PIN screen's check and change verify against it). */
    fun hasPin(): Boolean = prefs.contains("KEY_LOGIN_PIN_KEY")

    /** Forgets the PIN, so the PIN screen asks for a new one. */
    fun clearPinHash() {
        prefs.edit().remove("KEY_LOGIN_PIN_KEY").remove("KEY_LOGIN_PIN_SALT").remove("KEY_LOGIN_PIN_ID").apply()
    }
}
