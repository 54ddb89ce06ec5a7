package unnamed

import android.security.keystore.KeyPermanentlyInvalidatedException

/**
 * Whether a stored quick-login credential can be unlocked with biometrics now (the PIN screen
 * offers the fingerprint key on it): the credential saved in [store] with the cipher that opens
 * it, a changed enrolment, an error, or nothing saved.
 */
class BiometricAuth(private val store: ConfigStore) {

    fun statusFor(method: AuthMethod): BiometricState {
        val saved = when (method) {
            AuthMethod.PIN -> store.pinLogin
        } ?: return BiometricState.NoDefined
        val token = store.loginToken ?: return BiometricState.NoDefined
        if (store.state != AvailabilityState.Available) return BiometricState.NoDefined
        return try {
            BiometricState.Decrypt(saved, store.getDecryptCipher(store.encodeKeyAlias(token), saved.initializationVector))
        } catch (e: KeyPermanentlyInvalidatedException) {
            BiometricState.BiometricChanged
        } catch (e: Exception) {
            BiometricState.Error(e)
        }
    }
}
