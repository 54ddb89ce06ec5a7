/*
 * Models each step of a cipher-based biometric flow as one sealed subtype, so a when over the
 * state can cover every case.
 */
package unnamed

import javax.crypto.Cipher

/**
 * States of a cipher-based biometric operation and its results.
 */
sealed class BiometricState {
    /**
     * The ciphertext wrapper may be null here, while a cipher is always required.
     */
    class Encrypt(val data: CiphertextWrapper?, val cipher: Cipher) : BiometricState()

    class Decrypt(val data: CiphertextWrapper?, val cipher: Cipher) : BiometricState()

    class Idle : BiometricState()

    data object BiometricChanged : BiometricState()

    class Error(val cause: Throwable?) : BiometricState()

    data object NoDefined : BiometricState()
}
