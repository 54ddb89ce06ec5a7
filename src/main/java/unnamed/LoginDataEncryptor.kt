/*
 * Encrypts a password-free copy of login data with a caller-supplied cipher, saves it under the
 * login name and sends a biometrics-enabled event.
 */
package unnamed

import com.pelvevan.domain.models.auth.LoginData

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

class LoginDataEncryptor(
        private val storage: ConfigStore,
        private val events: EventSink2
) {

    /**
     * If encryption throws, nothing is saved and no event is sent.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encryptAndSave(data: LoginData, cipher: Cipher) {
        // The password is blanked before encryption, so it is never stored.
        val withoutPassword = data.copy(password = "")
        val encrypted = storage.encryptData(withoutPassword, cipher)
        storage.saveBiometricLogin(encrypted, withoutPassword.login)
        events.send(AnalyticsEvent.BiometricsEnabled)
    }
}
