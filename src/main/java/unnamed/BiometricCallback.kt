package unnamed

import com.pelvevan.app.screens.auth.enablebiometric.EnableBiometricFragment
import com.pelvevan.domain.models.AppError
import timber.log.Timber

class BiometricCallback(
    private val fragment: EnableBiometricFragment
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Codes 13 and 10 are ignored, 7 maps to too many attempts, and any other code is forwarded
     * with its number.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val viewModel = fragment.viewModel
        Timber.e("[EnableBiometricViewModel] onBiometricAuthenticationError, code: $errorCode, errString: $errString")
        when (errorCode) {
            13, 10 -> Unit
            7 -> {
                viewModel.errorChannel.send(AppError.BiometricError.TooManyAttempts)
            }
            else -> {
                viewModel.errorChannel.send(AppError.BiometricError.EnableBiometricError(errorCode))
            }
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val viewModel = fragment.viewModel
        // Cipher may be null if the result has no crypto object; it is still passed on.
        val cipher = result.cryptoObject?.cipher
        // Runs enablement on the crypto helper context within the view model scope.
        viewModel.viewModelScope.launchSafely(context = viewModel.cryptoHelper) {
            viewModel.enableBiometrics(cipher)
        }
    }
}
