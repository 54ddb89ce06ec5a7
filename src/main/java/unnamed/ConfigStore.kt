package unnamed

import javax.crypto.Cipher

/**
 * The encrypted quick-login data (biometric and PIN login) and the device's biometric state; the
 * keys live in the Android keystore and need the user's authentication.
 */
interface ConfigStore {
    val loginToken: String?
    val biometricLogin: CiphertextWrapper?
    val biometricUserId: CiphertextWrapper?
    val pinLogin: CiphertextWrapper?

    /** Whether the device can authenticate the user with biometrics now. */
    val state: AvailabilityState

    fun encodeKeyAlias(uuid: String): String
    fun encryptData(data: Any, cipher: Cipher): CiphertextWrapper
    fun <T> decryptData(ciphertextWrapper: CiphertextWrapper, cipher: Cipher, clazz: Class<T>): T
    fun getDecryptCipher(keyAlias: String, iv: ByteArray): Cipher
    fun getEncryptCipher(keyAlias: String): Cipher
    fun savePinLogin(ciphertextWrapper: CiphertextWrapper, loginToken: String)
    fun saveBiometricLogin(ciphertextWrapper: CiphertextWrapper, loginToken: String)
    fun clear()
}
