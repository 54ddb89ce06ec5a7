/*
 * Screen that offers to turn on biometric login for the login data passed in its navigation
 * arguments. On each resume the fragment asks the view model to read the device's biometric state
 * again. The view model answers through single-shot events that the fragment observes: a dialog
 * leading to security settings when set-up is missing, a system biometric prompt bound to a given
 * cipher, errors to report, and a close request. The prompt is created once per view and is
 * cancelled and dropped in onDestroyView, so an authentication does not outlive its view.
 */
package com.pelvevan.app.screens.auth.enablebiometric

import android.app.Dialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import javax.crypto.Cipher
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AlertDialogBuilder
import unnamed.BaseViewBindingFragment
import unnamed.BiometricCallback
import unnamed.NullableDelegate
import unnamed.OpenSecuritySettingsAction
import unnamed.closeScreen
import unnamed.observeInFragment

class EnableBiometricFragment : BaseViewBindingFragment<EnableBiometricViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    private val args: EnableBiometricFragmentArgs by navArgs()

    /** The login data to protect comes with the navigation arguments. */
    override val viewModel: EnableBiometricViewModel by viewModel { parametersOf(args.loginData) }

    private var missingSetupDialog: Dialog? by NullableDelegate()
    private var biometricPrompt: BiometricPrompt? = null

    /*  Lifecycle  */

    override fun observeViewModel() {
        super.observeViewModel()
        // Each event source is routed to one handler; observeInFragment ties delivery to this
        // fragment.
        observeInFragment(viewModel.missingSetup, ::onShowMissingSetup)
        observeInFragment(viewModel.errors, ::onActionError)
        observeInFragment(viewModel.prompt, ::onShowBiometricPrompt)
        observeInFragment(viewModel.navigation, ::handleNavigation)
    }

    override fun onDestroyView() {
        // Cancel before super.onDestroyView so a running authentication ends while the fragment
        // still has its view.
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reading the state on every resume means that coming back from security settings after
        // enrolling a biometric leads straight to the prompt.
        viewModel.onScreenResumed()
    }

    /*  Setup  */

    override fun setupViews() {
        // The retry button reads the biometric state again, and the close button runs proceed,
        // which ends set-up without enabling biometrics.
        showErrorContent(
            R.drawable.im_no_internet,
            R.color.bg_secondary,
            R.string.common_internet_error,
            R.string.common_internet_desc_2,
            R.string.common_try_again,
            viewModel::onScreenResumed,
            R.string.common_close,
            { viewModel.proceed() }
        )
    }

    /*  ViewModel  */

    private fun onShowMissingSetup(unused: Unit) {
        val context = requireContext()
        missingSetupDialog = AlertDialogBuilder.showAlertDialog(
            context = context,
            message = resolveString(R.string.biometric_missing_settings),
            positiveText = resolveString(R.string.common_settings),
            negativeText = resolveString(R.string.common_cancel),
            onPositive = { OpenSecuritySettingsAction(this).invoke() }
        )
    }

    private fun onActionError(e: Throwable) {
        reportErrorIfSupported(e)
    }

    private fun onShowBiometricPrompt(cipher: Cipher) {
        // One prompt instance is reused for every cipher event until the view is destroyed.
        if (biometricPrompt == null) {
            biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), BiometricCallback(this))
        }
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(resolveString(R.string.common_confirm))
            .setSubtitle(resolveString(R.string.biometric_prompt_title))
            .setConfirmationRequired(false)
            .setNegativeButtonText(resolveString(R.string.common_cancel))
            .build()
        // Wrapping the cipher in a CryptoObject means it is usable for encryption only after a
        // successful authentication.
        biometricPrompt?.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    private fun handleNavigation(navigation: EnableBiometricViewModel.Navigation): Unit = when (navigation) {
        // Close is the only Navigation case, so this when needs no else branch.
        EnableBiometricViewModel.Navigation.Close -> findNavController().closeScreen(this)
    }
}
