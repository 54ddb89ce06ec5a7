/*
 * Handles biometric prompt results for the fragment's view model. Errors become AppError values
 * sent on its errors channel, and a success hands the prompt's cipher to
 * completeEnablingBiometric.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import com.pelvevan.app.screens.auth.enablebiometric.EnableBiometricFragment
import kotlinx.coroutines.launch
import com.pelvevan.domain.models.AppError
import timber.log.Timber

class BiometricCallback(
    private val fragment: EnableBiometricFragment
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val viewModel = fragment.viewModel
        Timber.e("[EnableBiometricViewModel] onBiometricAuthenticationError, code: $errorCode, errString: $errString")
        when (errorCode) {
            // Codes 13 and 10 stop here and send nothing. Code 7 becomes TooManyAttempts, and any
            // other code is sent wrapped with its number.
            13, 10 -> Unit
            7 -> {
                viewModel.errors.send(AppError.BiometricError.TooManyAttempts)
            }
            else -> {
                viewModel.errors.send(AppError.BiometricError.EnableBiometricError(errorCode))
            }
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val viewModel = fragment.viewModel
        // This is null when the result has no crypto object, and the null is still passed on.
        val cipher = result.cryptoObject?.cipher
        // Runs enablement on the crypto dispatcher within the view model scope.
        viewModel.viewModelScope.launch(viewModel.cryptoDispatcher) {
            viewModel.completeEnablingBiometric(cipher)
        }
    }
}
