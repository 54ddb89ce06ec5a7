package unnamed

import android.security.keystore.KeyPermanentlyInvalidatedException

/**
 * Whether a stored quick-login credential can be unlocked with biometrics now (the PIN screen
 * offers the fingerprint key on it): the credential saved in [store] with the cipher that opens
 * it, a changed enrolment, an error, or nothing saved (login data not saved yet: the cipher that
 * saves it).
 */
class BiometricAuth(private val store: ConfigStore) {

    fun statusFor(method: AuthMethod): BiometricState {
        val saved = when (method) {
            AuthMethod.PIN -> store.pinLogin
            AuthMethod.LOGIN_AND_PASSWORD -> store.biometricLogin
        }
        if (saved == null && method == AuthMethod.PIN) return BiometricState.NoDefined
        val token = store.loginToken ?: return BiometricState.NoDefined
        if (store.state != AvailabilityState.Available) return BiometricState.NoDefined
        return try {
            // Login data not saved yet can be: the cipher of a new key encrypts it.
            if (saved == null) BiometricState.Encrypt(null, store.getEncryptCipher(store.encodeKeyAlias(token)))
            else BiometricState.Decrypt(saved, store.getDecryptCipher(store.encodeKeyAlias(token), saved.initializationVector))
        } catch (e: KeyPermanentlyInvalidatedException) {
            BiometricState.BiometricChanged
        } catch (e: Exception) {
            BiometricState.Error(e)
        }
    }
}
