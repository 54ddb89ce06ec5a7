/*
 * Builds a biometric encrypt cipher for the current user and posts it with the entered PIN. On
 * failure it clears the PIN and reports the error.
 */
package unnamed

import com.pelvevan.app.screens.pin.PinViewModel
import com.pelvevan.domain.models.auth.LoginPin
import javax.crypto.Cipher
import kotlinx.coroutines.flow.update

internal class PinSubmitCoroutine(
    private val screen: PinViewModel,
) {

    suspend fun run(): Result<Cipher> {
        val transition = screen.uiState
        val userId = screen.userIdProvider.getUserId() ?: ""
        // Any exception from reading storage or building the cipher becomes a failed Result.
        val encryptResult = runCatching {
            val cipherFactory = screen.biometricStorage.content
            cipherFactory.getEncryptCipher(cipherFactory.encodeKeyAlias(userId))
        }
        encryptResult.onFailure {
            transition.update { it.copy(pin = "") }
            screen.errors.post(it)
            screen.dialogController.dismiss()
        }

        encryptResult.onSuccess {
            // The PIN is read from the UI state at post time.
            screen.biometricCipherRequest.post(it to LoginPin(userId, transition.value.pin))
        }
        return encryptResult
    }
}
