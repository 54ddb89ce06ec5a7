/*
 * Hosts a Compose PIN screen inside a view-binding fragment, and builds its view model from the
 * view state passed in the navigation arguments. observeViewModel subscribes to six view-model
 * streams and turns each into a UI side effect: closing or hiding the screen, a success popup
 * after a PIN is created, one of two biometric prompts, error reporting, or an alert dialog. Both
 * biometric prompts pass a cipher from the view model to the library as a CryptoObject, and route
 * the outcome back to the view model. The fragment holds at most one prompt at a time, and
 * onDestroyView cancels and drops it.
 */
package com.pelvevan.app.screens.pin

import android.app.Dialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentPinBinding
import com.pelvevan.domain.models.auth.LoginPin
import javax.crypto.Cipher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AlertDialogBuilder
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.BiometricCallback2
import unnamed.BiometricStatusMapper
import unnamed.Brand
import unnamed.CiphertextWrapper
import unnamed.NullableDelegate
import unnamed.closeScreen
import unnamed.PinFragmentArgs
import unnamed.hide
import unnamed.observeInFragment

class PinFragment :
    BaseViewBindingFragment<PinViewModel, FragmentPinBinding>(FragmentPinBinding::inflate) {

    /**
     * Koin creates the view model lazily on first access and passes navArgs.viewState as its
     * parameter, so the arguments are only read then.
     */
    override val viewModel: PinViewModel by viewModel { parametersOf(navArgs.viewState) }

    private val navArgs by navArgs<PinFragmentArgs>()

    private var missingSetupDialog: Dialog? by NullableDelegate()

    /**
     * Replaced on every prompt request, so only the latest prompt can be cancelled from
     * onDestroyView.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a prompt that is still showing when the view goes away. Clearing the field
        // lets the next request start from a fresh prompt.
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }

    override fun setupViews() {
        with(binding) {
            composeView.setContent {
                // collectAsState recomposes PinScreen each time uiState emits. Every user action
                // goes back through viewModel.onAction.
                PinScreen(viewModel.uiState.collectAsState().value, viewModel::onAction)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.events, ::handleNavigation)
        observeInFragment(viewModel.pinSaved, ::pinIsCreated)
        observeInFragment(viewModel.biometricCipherRequest, ::onShowBiometricPromptEncrypt)
        observeInFragment(viewModel.biometricPromptRequest, ::onShowBiometricPrompt)
        observeInFragment(viewModel.errors, ::onActionError)
        observeInFragment(viewModel.authSucceeded, ::onShowMissingSetup)
    }

    private fun handleNavigation(navigation: PinViewModel.PinEvent) {
        when (navigation) {
            PinViewModel.PinEvent.Close -> {
                // Only status values 1 and 2 set keepScreenOn before the screen closes; any other
                // value leaves it unchanged.
                val status = BiometricStatusMapper.map(Brand.current)
                if (status == 1 || status == 2) {
                    viewModel.keepScreenOn.updateState(true)
                }

                binding.root.hide()
                // The PIN is a flow's last step: its sheet or dialog closes (as a sign-in's Close
                // does), and the steps under it (the terms, the contract) are not shown again.
                findNavController().closeScreen(this)
            }

            // Back only hides the root and makes no navigation call, so the fragment stays where
            // it is in the navigation stack.
            PinViewModel.PinEvent.Back -> binding.root.hide()
        }
    }

    /**
     * A false value is ignored. The host activity must be a BaseScreen, or the cast throws
     * ClassCastException. Confirming enables biometrics, dismissing skips them, and the cancel
     * action does nothing. Because the popup is not cancelable, a choice has to be made through
     * its buttons.
     */
    private fun pinIsCreated(isCreated: Boolean) {
        if (isCreated) {
            (activity as BaseScreen<*, *>).showPopup(
                context = requireContext(),
                dimTarget = view,
                title = getString(R.string.title_pin_set),
                message = getString(R.string.label_pin_set_success),
                iconResId = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_check_circle),
                confirmText = getString(R.string.pin_set_yes),
                cancelText = getString(R.string.pin_set_no),
                onConfirm = { viewModel.onEnableBiometrics() },
                onCancel = {},
                onDismiss = { viewModel.onSkipBiometrics() },
                cancelable = false
            )
        }
    }

    /**
     * pair.first is the cipher that is wrapped in the CryptoObject. The whole pair, PIN included,
     * goes to BiometricCallback2, which receives the result.
     */
    private fun onShowBiometricPromptEncrypt(pair: Pair<Cipher, LoginPin>) {
        // The prompt is built again on each call, so its callback keeps the string from this
        // call.
        biometricPrompt = null
        if (biometricPrompt == null) {
            biometricPrompt = BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(requireContext()),
                BiometricCallback2(this, pair))
        }

        // The library needs negative button text when device credentials are not allowed as a
        // fallback.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.unlock_our_app))
            .setSubtitle(getString(R.string.confirm_your_identity))
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        biometricPrompt?.authenticate(
            promptInfo,
            BiometricPrompt.CryptoObject(pair.first)
        )
    }

    /**
     * pair.first is the stored ciphertext, which may be null, and pair.second is the cipher to
     * authenticate. On success, the cipher from the result goes to onBiometricSucceeded together
     * with that ciphertext. The cipher is null if the result carries no crypto object.
     */
    private fun onShowBiometricPrompt(pair: Pair<CiphertextWrapper?, Cipher>) {
        biometricPrompt = null
        if (biometricPrompt == null) {
            biometricPrompt = BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(requireContext()),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                        viewModel.onBiometricError(errorCode, errString.toString())

                    override fun onAuthenticationFailed() =
                        viewModel.onBiometricFailed()

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                        viewModel.onBiometricSucceeded(
                            result.cryptoObject?.cipher,
                            pair.first
                        )
                })
        }

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.enable_feature_bio, getString(R.string.fingerprint)))
            .setSubtitle(getString(R.string.confirm_your_identity_to_enable))
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        biometricPrompt?.authenticate(
            promptInfo,
            BiometricPrompt.CryptoObject(pair.second)
        )
    }

    /**
     * Errors are not shown here; each one is handed to the base class's reportErrorIfSupported.
     */
    private fun onActionError(throwable: Throwable) {
        reportErrorIfSupported(throwable)
    }

    /**
     * Every emission of authSucceeded opens a new dialog and overwrites the stored one. Both
     * buttons dismiss whichever dialog is stored at the moment they are pressed.
     */
    private fun onShowMissingSetup(unit: Unit) {
        missingSetupDialog = AlertDialogBuilder.showAlertDialog(
            requireContext(),
            message = getString(R.string.fingerprint_register_verify_error),
            positiveText = getString(R.string.ok),
            onPositive = { missingSetupDialog?.dismiss() },
            onNegative = { missingSetupDialog?.dismiss() },
            negativeText = getString(R.string.cancel)
        )
    }
}
