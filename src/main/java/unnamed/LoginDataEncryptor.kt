package unnamed

import com.pelvevan.domain.models.auth.LoginData

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

class LoginDataEncryptor(
        private val storage: ConfigStore,
        private val events: EventChannel
) {

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encryptAndSave(data: LoginData, cipher: Cipher) {
        // The password is removed before encryption, so it is never stored.
        val withoutPassword = data.copy(password = null)
        val encrypted = storage.encrypt(withoutPassword, cipher)
        // Stored under the login name taken from the copy.
        storage.save(encrypted, withoutPassword.login)
        events.send(AnalyticsEvents.BiometricsEnabled)
    }
}
