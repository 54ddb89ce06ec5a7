/*
 * Handles the biometric prompt started from the PIN screen. Success encrypts the held PIN with the
 * prompt's cipher, saves it under the login and tracks an event, then launches the view model's
 * PIN update. Errors either clear the entered PIN on cancel or post a mapped error.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import com.pelvevan.app.screens.pin.emitUpdatePinOnceCoroutine
import com.pelvevan.app.screens.pin.PinFragment
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.LoginPin
import javax.crypto.Cipher
import kotlin.Pair

class BiometricCallback2(
    val fragment: PinFragment,
    val cryptoAndPin: Pair<Cipher, LoginPin>
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val vm = fragment.viewModel
        // Cleared before the branch, so cancels and real errors both leave it false.
        vm.hasNavigated = false

        val isCanceled = errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED
        if (isCanceled) {
            // Sets the string field of the UI state to empty
            val uiState = vm.uiState
            var expected: Any?
            while (true) {
                expected = uiState.value
                if (uiState.compareAndSet(expected, (expected as PinScreenState).copy(pin = ""))) {
                    break
                }
            }
            return
        }

        // Code 7 becomes TooManyAttempts; any other code keeps its number, e.g. 5 gives
        // EnableBiometricError(5).
        val error = when (errorCode) {
            7 -> AppError.BiometricError.TooManyAttempts
            else -> AppError.BiometricError.EnableBiometricError(errorCode)
        }
        vm.errors.setValue(error)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val vm = fragment.viewModel
        val pin = cryptoAndPin.second
        val crypto = result.cryptoObject
        // Without a cipher from the prompt nothing is saved and no error is posted.
        val cipher = crypto?.cipher ?: return

        // A throw in encrypt, save or track skips the remaining steps and is posted to errors
        // instead.
        val credentialResult = runCatching {
            val analytics = vm.analytics
            val configStore = analytics.configStore
            val encrypted = configStore.encryptData(pin, cipher)
            configStore.savePinLogin(encrypted, pin.login)
            analytics.tracker.track(AnalyticsEvent.BiometricsEnabled)
        }

        credentialResult.exceptionOrNull()?.let {
            vm.errors.setValue(it)
        }

        if (credentialResult.isSuccess) {
            ViewModelFlowHelpers.launchFlowWithDefaults(
                vm, null, null, null
            ) { vm.emitUpdatePinOnceCoroutine() }
        }
    }
}
