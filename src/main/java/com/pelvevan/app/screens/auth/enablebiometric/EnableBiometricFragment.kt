package com.pelvevan.app.screens.auth.enablebiometric

import android.app.Dialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import javax.crypto.Cipher
import kotlin.LazyThreadSafetyMode
import unnamed.AlertDialogBuilder
import unnamed.BaseFragment
import unnamed.BiometricCallback
import unnamed.DismissAction
import unnamed.NullableDelegate
import unnamed.OpenSecuritySettingsAction
import unnamed.RetryAction
import unnamed.ViewModelParameters
import unnamed.closeFlow
import unnamed.fragmentScope
import unnamed.navController
import unnamed.obtainViewModel
import unnamed.observeInFragment

/**
 * Screen that asks the user to confirm with biometrics and then stores the login data encrypted
 * with the cipher the prompt unlocks.
 */
class EnableBiometricFragment : BaseFragment<EnableBiometricViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    /**
     * Created on first access from the main thread only, so no lazy synchronization is used.
     */
    override val viewModel: EnableBiometricViewModel by lazy(LazyThreadSafetyMode.NONE) {
        obtainViewModel(
            EnableBiometricViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            fragmentScope(),
            ViewModelParameters(this)
        )
    }

    private var missingSetupDialog: Dialog? by NullableDelegate()
    /**
     * Kept across prompt events so repeated prompts reuse one BiometricPrompt; cleared with the
     * view.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /*  Lifecycle  */

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.missingSetup, ::onShowMissingSetup)
        observeInFragment(viewModel.errors, ::onActionError)
        observeInFragment(viewModel.prompt, ::onShowBiometricPrompt)
        observeInFragment(viewModel.navigation, ::handleNavigation)
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending authentication from calling back into a fragment whose
        // view is gone.
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Availability is re-read on every resume, since the user may have enrolled biometrics in
        // system settings meanwhile.
        viewModel.onScreenResumed()
    }

    /*  Setup  */

    override fun setupViews() {
        // The shared layout starts in its error state, offering retry and close.
        showErrorContent(
            icon = R.drawable.im_no_internet,
            background = R.color.bg_secondary,
            titleText = R.string.common_internet_error,
            descText = R.string.common_internet_desc_2,
            actionText = R.string.common_try_again,
            action = RetryAction(this),
            secondActionText = R.string.common_close,
            secondAction = DismissAction(this)
        )
    }

    /*  ViewModel  */

    private fun onShowMissingSetup(unused: Unit) {
        val context = requireContext()
        missingSetupDialog = AlertDialogBuilder.create(
            context = context,
            message = resolveString(R.string.biometric_missing_settings),
            action1Text = resolveString(R.string.common_settings),
            action2Text = resolveString(R.string.common_cancel),
            action1 = OpenSecuritySettingsAction(this)
        )
    }

    private fun onActionError(e: Throwable) {
        reportErrorIfSupported(e)
    }

    /**
     * The cipher is wrapped in a CryptoObject so that only a successful authentication unlocks it
     * for encrypting the login data.
     */
    private fun onShowBiometricPrompt(cipher: Cipher) {
        if (biometricPrompt == null) {
            // Callbacks run on the main executor because they touch the fragment.
            biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), BiometricCallback(this))
        }
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(resolveString(R.string.common_confirm))
            .setSubtitle(resolveString(R.string.biometric_prompt_title))
            .setConfirmationRequired(false)
            .setNegativeButtonText(resolveString(R.string.common_cancel))
            .build()
        biometricPrompt?.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    private fun handleNavigation(navigation: EnableBiometricViewModel.Navigation): Unit = when (navigation) {
        // Close is the only navigation, so this when is exhaustive without an else.
        EnableBiometricViewModel.Navigation.Close -> navController().closeFlow(this, null)
    }
}
