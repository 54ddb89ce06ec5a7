/*
 * Handles the outcome of a biometric prompt shown on the login screen. Errors other than the user
 * dismissing the prompt are mapped to an AppError and posted to the view model's
 * biometricPromptErrors. On success, the cipher unlocked by the prompt decrypts the stored
 * LoginData, which becomes the pending login and is submitted in the view model's scope.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import com.pelvevan.app.screens.auth.login.LoginFragment
import androidx.lifecycle.viewModelScope
import com.pelvevan.app.screens.auth.login.submitLogin
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.LoginData
import javax.crypto.Cipher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Biometric authentication callback handler for LoginFragment.
 *
 * After a successful biometric authentication the unlocked cipher is used
 * to decrypt the stored [LoginData], which is then used to log in.
 */
class BiometricAuthCallback(
    val fragment: LoginFragment,
    val cryptoPair: Pair<CiphertextWrapper, Cipher>,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val viewModel = fragment.viewModel
        Timber.e("[LoginViewModel] onBiometricAuthenticationError, code: $errorCode, errString: $errString")
        // The negative button and user cancel are dismissals by the user, so they are only logged
        // and no error is posted.
        if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON && errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
            val error = when (errorCode) {
                // A lockout maps to TooManyAttempts, and every other code is wrapped in
                // UnknownError with the raw code kept.
                BiometricPrompt.ERROR_LOCKOUT -> AppError.BiometricError.TooManyAttempts
                else -> AppError.BiometricError.UnknownError(errorCode)
            }
            viewModel.biometricPromptErrors.postValueOnMain(error)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val viewModel = fragment.viewModel
        val ciphertext = cryptoPair.first
        // The cipher comes from the authentication result, the one the prompt unlocked. A result
        // without a crypto object returns quietly, with nothing posted and no login started.
        val cipher = result.cryptoObject?.cipher ?: return
        val unlockResult = runCatching {
            viewModel.biometricStorage.content
                .decryptData(ciphertext, cipher, LoginData::class.java)
        }

        // Any decryption failure clears the stored biometric content and posts the exception
        // itself as a prompt error.
        unlockResult.exceptionOrNull()?.let { error ->
            viewModel.biometricStorage.content.clear()
            viewModel.biometricPromptErrors.postValueOnMain(error)
        }

        // pendingLogin is set to the decrypted credentials paired with true before submitLogin is
        // launched.
        unlockResult.onSuccess { loginData ->
            viewModel.pendingLogin = loginData to true
            // Sent and its failure reported as the login button's login is.
            viewModel.viewModelScope.launch {
                try {
                    viewModel.submitLogin()
                } catch (e: Exception) {
                    // Progress is finished before the failure is posted, so the login does not
                    // stay shown as in progress.
                    viewModel.loginProgress.finish()
                    viewModel.loginErrors.postValueOnMain(e)
                }
            }
        }
    }
}
