/*
 * Shows the account settings screen and carries the player's choices and the view model's replies
 * in both directions. In compose mode the whole screen is handed to AccountSettingsRoute; in the
 * classic modes each SettingsUiState emission rebinds the rows of the view-binding layout. Row
 * taps and switch changes go straight back to the view model, which answers with a Destination
 * that onNavigation turns into a graph move, a PIN dialog, a popup, the system app settings or the
 * closing of the enclosing menu sheet. Biometric login adds a round trip: the view model emits a
 * cipher and login pair, the fragment shows a BiometricPrompt bound to that cipher, and a
 * successful scan is passed back with the pair.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel.Destination as Navigation
import com.pelvevan.app.screens.pdf.PdfType
import com.pelvevan.domain.models.ChangePasswordFlow
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.JobDescriptionStrategyType
import javax.crypto.Cipher
import android.os.Bundle
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityUtils
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.SettingsItem
import unnamed.SettingsItemType
import unnamed.SettingsUiState
import unnamed.EditorMode
import unnamed.LoginToEnter2faCodeAction
import unnamed.FragmentMainMenuAccountSettingsBinding
import unnamed.JobDescriptionDirection
import unnamed.PdfDirection
import unnamed.PinCodeDialog
import unnamed.ResetPasswordDirection
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.ToSetNewPassword
import unnamed.UiConfig
import unnamed.fragmentScope
import unnamed.buildNavOptions
import unnamed.canNavigate
import unnamed.observe
import unnamed.safeNavigate
import unnamed.setDebouncedClickListener
import unnamed.resolveViewModel
import unnamed.slideNavOptions

/**
 * The base class receives the binding's inflate reference, so `binding` used below is that
 * inflated layout.
 */
class AccountSettingsFragment :
    BaseViewBindingFragment<AccountSettingsViewModel, FragmentMainMenuAccountSettingsBinding>(
        FragmentMainMenuAccountSettingsBinding::inflate
    ) {

    /**
     * Created on the first biometric request and kept afterwards, so later requests reuse one
     * prompt and its single callback object.
     */
    var biometricPrompt: BiometricPrompt? = null

    /**
     * Holds the latest pair emitted by encryptedLogin. The callback built on the first request
     * captures that request's `pair`; reading this field instead lets a later success report the
     * pair that was actually shown.
     */
    private var pendingBiometricPair: Pair<Cipher, LoginData>? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from one thread.
     * Resolution uses this fragment's viewModelStore, its default creation extras and
     * fragmentScope(this).
     */
    override val viewModel: AccountSettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AccountSettingsViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            fragmentScope(this),
            null,
        )
    }

    /**
     * Forwards the handler and the current checked value to the row's setSwitch. It is used for
     * the email, SMS and unlocked biometric switches.
     */
    fun setupSwitch(
        button: AccountSettingsButton,
        state: SettingsUiState,
        isChecked: Boolean,
        onChecked: (Boolean) -> Unit,
    ) {
        // The wrapping lambda passes each new checked value on to onChecked unchanged.
        button.setSwitch({ onChecked(it) }, isChecked)
    }

    /**
     * super runs first so the base class keeps its own subscriptions. The three error streams all
     * end in reportErrorIfSupported, and navigation feeds onNavigation.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.settingsLoading, ::onProgress)
        observe(viewModel.state, ::onState)
        observe(viewModel.biometricError, ::onBiometricError)
        observe(viewModel.twoFactorError, ::onTwoFactor)
        observe(viewModel.changePasswordError, ::onRequestChangePasswordError)
        observe(viewModel.encryptedLogin, ::onShowBiometricPrompt)
        observe(viewModel.navigation, ::onNavigation)
    }

    /**
     * Branches on EditorMode.current() once, when the views are set up. Only the classic branch
     * touches the tournaments and PIN reset rows; the rest of the classic rows are bound in
     * onState.
     */
    override fun setupViews() {
        val binding = binding
        val button = binding.tournamentsButton

        when (EditorMode.current()) {
            EditorMode.COMPOSE -> {
                binding.composeView.setContent {
                    AccountSettingsRoute(viewModel)
                }
            }
            EditorMode.CLASSIC, EditorMode.CLASSIC_EXTENDED -> {
                val featureFlags = viewModel.featureFlags

                // Visibility follows the feature flag, while the debounced click listener is
                // attached either way.
                button.isVisible = featureFlags.isTournamentsEnabled()
                button.setDebouncedClickListener {
                    viewModel.onTournamentsClicked()
                }
                // Only visibility is set here; the PIN reset row's click handler is attached in
                // onState.
                binding.pinResetButton.isVisible = featureFlags.isPinResetEnabled()
            }
        }
    }

    /**
     * The progress overlay tracks settingsLoading: shown while it is true, hidden once it turns
     * false.
     */
    private fun onProgress(visible: Boolean) {
        binding.progressLayout.isVisible = visible
    }

    /**
     * Runs on every state emission and rebinds visibility, switch values and click handlers from
     * scratch, so each row reflects only the latest state. The scroll view is made visible as the
     * last step, so the list appears only after the first state has been bound.
     */
    private fun onState(state: SettingsUiState) {
        val binding = binding
        binding.twoFactorButton.isVisible = state.twoFactorAvailable
        // The marketing row and the communications row share one flag, communicationsAvailable.
        binding.marketingButton.isVisible = state.communicationsAvailable
        binding.notificationSettingsButton.isVisible = state.notificationSettingsAvailable
        binding.communicationsButton.isVisible = state.communicationsAvailable
        binding.deleteAccountButton.isVisible = state.deleteAccountAvailable

        // jobDescription holds state.biometric; its locked, allowed and available values drive the
        // biometric row further down.
        val jobDescription = state.biometric
        val hideAppSettings = jobDescription.locked
        val hideNotificationSettings = state.quickLoginAvailable
        val isAppAvailable = state.quickLoginEnabled

        // hideNotificationSettings holds quickLoginAvailable and isAppAvailable holds
        // quickLoginEnabled. With grouped backgrounds the app settings row switches between NONE
        // and TOP. For example, quickLoginAvailable false with the flag on hides the quick login
        // row and gives the app settings row TOP.
        if (hideNotificationSettings) {
            binding.quickLoginButton.setSwitch({ viewModel.onQuickLoginChanged(it) }, isAppAvailable)
            binding.quickLoginButton.isVisible = true
            if (viewModel.featureFlags.usesGroupedBackgrounds()) {
                binding.appSettingsButton.setBackgroundType(AccountSettingsButton.BackgroundType.NONE)
            }
        } else {
            binding.quickLoginButton.isVisible = false
            if (viewModel.featureFlags.usesGroupedBackgrounds()) {
                binding.appSettingsButton.setBackgroundType(AccountSettingsButton.BackgroundType.TOP)
            }
        }
        // The change-PIN row is enabled only while quick login is off and the player has a PIN to
        // change. Turning quick login on disables it on the next state emission.
        binding.changePinButton.isEnabled = !isAppAvailable && state.pinStored
        // The confirm-PIN row checks the stored PIN, so it too is on only once the player has one.
        binding.confirmPinButton.isEnabled = state.pinStored

        // Handlers are assigned again on each emission, and each one calls the view model without
        // reading the state.
        binding.appSettingsButton.setOnClick { viewModel.onAppSettingsClicked() }
        // Logout goes through the generic onItemClicked entry point rather than a dedicated
        // method.
        binding.logoutButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.Logout) }
        binding.notificationSettingsButton.setOnClick { viewModel.onNotificationSettingsClicked() }

        // Each switch receives its handler and the value currently held in state, so a change from
        // the view model shows up on the next emission.
        binding.pushNotificationsButton.setSwitch(
            { viewModel.onPushNotificationsChanged(it) },
            state.pushNotificationsEnabled,
        )
        binding.twoFactorButton.setSwitch({ viewModel.onTwoFactorChanged(it) }, state.twoFactorEnabled)
        binding.marketingButton.setSwitch({ viewModel.onMarketingChanged(it) }, state.marketingEnabled)
        binding.newsletterButton.setSwitch({ viewModel.onNewsletterChanged(it) }, state.newsletterEnabled)
        // Arrow rows all call onItemClicked with a SettingsItem.Arrow carrying the row's
        // SettingsItemType, so one view model method receives every such tap.
        binding.addressButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.CHANGE_ADDRESS))) }

        // setupSwitch routes the email and SMS switches to their own view model handlers.
        setupSwitch(binding.emailButton, state, state.emailEnabled) { viewModel.onEmailChanged(it) }
        setupSwitch(binding.smsButton, state, state.smsEnabled) { viewModel.onSmsChanged(it) }

        val biometricAuthButton = binding.biometricButton
        val isBiometricVerified = jobDescription.allowed
        // The description text follows the locked flag, and the switch value follows allowed.
        biometricAuthButton.setDescription(
            if (hideAppSettings) {
                resolveString(R.string.biometric_description_locked)
            } else {
                resolveString(R.string.biometric_description)
            }
        )
        // When locked, the switch itself does nothing and the row click takes over
        if (hideAppSettings) {
            // The switch shows allowed but ignores changes. For example, locked=true and
            // allowed=false shows an off switch, and a row tap calls onBiometricSettingsClicked.
            biometricAuthButton.setSwitch({}, isBiometricVerified)
            biometricAuthButton.setDebouncedClickListener { viewModel.onBiometricSettingsClicked() }
        } else {
            // When unlocked the switch reports to onBiometricChanged. The row listener is replaced
            // with an empty one so a handler left by an earlier locked emission stops firing.
            setupSwitch(biometricAuthButton, state, isBiometricVerified) { viewModel.onBiometricChanged(it) }
            biometricAuthButton.setDebouncedClickListener {}
        }
        // Whether the switch can be used depends only on available, whatever the locked value is.
        biometricAuthButton.setSwitchEnabled(jobDescription.available)

        // These two rows use debounced listeners, so quick repeated taps are filtered before they
        // reach the view model.
        binding.selfExclusionButton.setDebouncedClickListener { viewModel.onSelfExclusionClicked() }
        binding.customerCardButton.setDebouncedClickListener { viewModel.onCustomerCardClicked() }

        // Whether the confirm-PIN and change-PIN rows respond is governed by the isEnabled values
        // set above.
        binding.confirmPinButton.setOnClick { viewModel.onConfirmPinClicked() }
        binding.changePinButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.CHANGE_PIN))) }
        // The PIN reset row reports FORGOT_PIN; the ForgotPin destination shows the confirmation
        // popup.
        binding.pinResetButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.FORGOT_PIN))) }
        binding.jobDescriptionButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.CHANGE_JOB))) }
        binding.personalDetailsButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.PERSONAL_DETAILS))) }
        binding.personalDataButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.CHANGE_PERSONAL))) }
        binding.kycButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.PERSONAL_DETAILS_KYC))) }
        binding.remoteGamblingButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.REMOTE_GAMBLING_CONTRACT))) }
        binding.uploadDocumentsButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.REQUIRED_DOCUMENTS))) }
        binding.communicationsButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.COMMUNICATIONS))) }
        binding.deleteAccountButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.DELETE_ACCOUNT))) }

        binding.resetPasswordButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.CHANGE_PASSWORD))) }
        binding.playLimitsButton.setOnClick { viewModel.onItemClicked(AccountSettingsAction.MenuItemClicked(SettingsItem.Arrow(SettingsItemType.PLAY_LIMITS))) }
        // The 2FA code row has its own view model method rather than an Arrow item.
        binding.twoFactorCodeButton.setOnClick { viewModel.onTwoFactorCodeClicked() }
        // Kept last so the list becomes visible only after every row above has been bound.
        binding.scrollView.isVisible = true
    }

    /**
     * Called for each encryptedLogin emission. The cipher from the pair goes into a CryptoObject,
     * so the AuthenticationResult handed back on success carries the cipher unlocked by the scan.
     */
    private fun onShowBiometricPrompt(pair: Pair<Cipher, LoginData>) {
        // The dialog is built on the first request and reused for later ones. The success callback
        // passes the result back to the view model together with the latest requested pair.
        pendingBiometricPair = pair
        if (biometricPrompt == null) {
            // The main executor makes the callback run on the main thread, where the view model
            // call is made.
            biometricPrompt = BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(requireContext()),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        // The stored pair is preferred; the pair captured here is used only if the
                        // field is null.
                        viewModel.onBiometricAuthenticated(result, pendingBiometricPair ?: pair)
                    }
                },
            )
        }
        // Prompt info is rebuilt on each request, so the current string resources are resolved
        // every time.
        val builder = BiometricPrompt.PromptInfo.Builder()
        builder.setTitle(resolveString(R.string.android_biometrics_title))
        builder.setSubtitle(resolveString(R.string.android_biometrics_subtitle))
        // With confirmation not required, a passive biometric such as a face scan can succeed
        // without an extra tap.
        builder.setConfirmationRequired(false)
        // BiometricPrompt requires a negative button text when device credentials are not allowed
        // as a fallback, and building without it throws.
        builder.setNegativeButtonText(resolveString(R.string.cancel))
        val config = builder.build()
        biometricPrompt?.authenticate(
            config,
            BiometricPrompt.CryptoObject(pair.component1()),
        )
    }

    /**
     * All three error streams go through the same reporter and are treated the same way.
     */
    private fun onBiometricError(throwable: Throwable) = reportErrorIfSupported(throwable)
    private fun onTwoFactor(throwable: Throwable) = reportErrorIfSupported(throwable)
    private fun onRequestChangePasswordError(throwable: Throwable) = reportErrorIfSupported(throwable)

    /**
     * Maps each destination to one action; null does nothing. Action-id moves are behind a
     * canNavigate check, because navigate with an action the current destination lacks throws.
     * Typed directions use safeNavigate. Every move slides from the right.
     */
    private fun onNavigation(navigation: Navigation?) {
        when (navigation) {
            null -> Unit
            // SetNewPassword is opened with default arguments.
            Navigation.SetNewPassword -> {
                val navController = findNavController()
                val args = SetNewPasswordArgs()
                navController.safeNavigate(
                    ToSetNewPassword(args),
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)),
                )
            }
            // Each action-id branch sends an empty Bundle, so the target screen gets no arguments
            // from here.
            Navigation.ChangeAddress -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.action_accountSettings_to_changeAddress)) {
                    navController.navigate(R.id.action_accountSettings_to_changeAddress, bundle, navOptions)
                }
            }
            Navigation.Communications -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.action_accountSettings_to_communications)) {
                    navController.navigate(R.id.action_accountSettings_to_communications, bundle, navOptions)
                }
            }
            Navigation.ChangeMarketing -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.action_accountSettings_to_changeMarketing)) {
                    navController.navigate(R.id.action_accountSettings_to_changeMarketing, bundle, navOptions)
                }
            }
            is Navigation.ResetPassword -> {
                val navController = findNavController()
                val direction = ResetPasswordDirection(navigation.email, ChangePasswordFlow.CHANGE)
                navController.safeNavigate(
                    direction,
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)),
                )
            }
            is Navigation.Enter2faCode -> {
                val navController = findNavController()
                // The flow type comes from the destination. SuccessAction.BACK is passed with two
                // nulls and 0 as the remaining arguments.
                val direction = LoginToEnter2faCodeAction(navigation.flowType, SuccessAction.BACK, null, null, 0)
                navController.safeNavigate(
                    direction,
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)),
                )
            }
            Navigation.SessionLimits -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.toSessionLimits)) {
                    navController.navigate(R.id.toSessionLimits, bundle, navOptions)
                }
            }
            Navigation.SelfExclusion -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.toSelfExclusion)) {
                    navController.navigate(R.id.toSelfExclusion, bundle, navOptions)
                }
            }
            Navigation.JobDescription -> {
                val navController = findNavController()
                val direction = JobDescriptionDirection(JobDescriptionStrategyType.EDIT)
                navController.safeNavigate(
                    direction,
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)),
                )
            }
            Navigation.Logout -> {
                // The session has ended: the menu's sheet closes, as the main menu's sign-out does.
                (parentFragment?.parentFragment as? MainMenuBottomSheet)?.apply {
                    // The listener runs before the dismissal. dismissAllowingStateLoss lets the
                    // sheet close even after its state has been saved.
                    onDismissListener?.invoke()
                    dismissAllowingStateLoss()
                }
            }
            Navigation.DeleteAccount -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.action_accountSettings_to_deleteAccount)) {
                    navController.navigate(R.id.action_accountSettings_to_deleteAccount, bundle, navOptions)
                }
            }
            Navigation.CustomerCard -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.action_accountSettings_to_customerCard)) {
                    navController.navigate(R.id.action_accountSettings_to_customerCard, bundle, navOptions)
                }
            }
            // The sheet is found two fragments up. If that ancestor is not a MainMenuBottomSheet,
            // the safe cast yields null and nothing happens.
            Navigation.CloseMenu -> {
                (parentFragment?.parentFragment as? MainMenuBottomSheet)?.apply {
                    onDismissListener?.invoke()
                    dismissAllowingStateLoss()
                }
            }
            Navigation.PlayLimits -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.action_accountSettings_to_playLimits)) {
                    navController.navigate(R.id.action_accountSettings_to_playLimits, bundle, navOptions)
                }
            }
            Navigation.Tournaments -> {
                val navController = findNavController()
                // EditorMode is read again here, so the branch follows the mode in effect when the
                // destination arrives.
                val direction = when (EditorMode.current()) {
                    EditorMode.CLASSIC_EXTENDED -> ActionOnlyNavDirections(R.id.toTournamentsExtended)
                    else -> ActionOnlyNavDirections(R.id.toTournaments)
                }
                navController.safeNavigate(
                    direction,
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)),
                )
            }
            Navigation.UploadDocuments -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.toUploadDocuments)) {
                    navController.navigate(R.id.toUploadDocuments, bundle, navOptions)
                }
            }
            Navigation.RemoteGambling -> {
                val navController = findNavController()
                // The PDF file name is the contract_period_settings string with ".pdf" appended.
                val direction = PdfDirection(
                    PdfType.RemoteGamblingContract,
                    resolveString(R.string.contract_period_settings) + ".pdf",
                )
                navController.safeNavigate(
                    direction,
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)),
                )
            }
            Navigation.ConfirmPin -> {
                // The dialog is shown on the activity's fragment manager rather than this
                // fragment's child manager. On a successful confirmation it calls onPinConfirmed.
                val supportFragmentManager = requireActivity().supportFragmentManager
                PinCodeDialog.show(
                    supportFragmentManager,
                    PinCodeDialog.Mode.CONFIRM_PIN,
                    onResult = { viewModel.onPinConfirmed() },
                )
            }
            // The same dialog opens in CHANGE_PIN mode, and nothing here handles its result.
            Navigation.ChangePin -> {
                val supportFragmentManager = requireActivity().supportFragmentManager
                PinCodeDialog.show(
                    supportFragmentManager,
                    PinCodeDialog.Mode.CHANGE_PIN,
                    onResult = {},
                )
            }
            Navigation.PersonalData -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.action_accountSettings_to_personalData)) {
                    navController.navigate(R.id.action_accountSettings_to_personalData, bundle, navOptions)
                }
            }
            // The notification settings row opens the graph's notification settings, the screen the menu sheet opens for them.
            Navigation.NotificationSettings -> {
                val navController = findNavController()
                navController.navigate(com.pelvevan.app.R.id.destinationSettingsNotifications, Bundle(), slideNavOptions(SlideDirection.RIGHT, null, false, navController))
            }
            // The app settings row and the locked biometric row open the system's settings for the app.
            Navigation.AppSettings -> ActivityUtils.openAppDetailsSettings(requireActivity())
            // This screen has no branch for it.
            Navigation.ChangePhone -> Unit
            // The move targets a destination id directly and sends an empty Bundle.
            Navigation.PersonalDetailsKyc -> {
                val navController = findNavController()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                navController.navigate(com.pelvevan.app.R.id.personalDetailsKycFragment, Bundle(), navOptions)
            }
            // Both personal details destinations use the same action.
            Navigation.PersonalDetails, Navigation.PersonalDetailsInfo -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.action_accountSettings_to_personalDetails)) {
                    navController.navigate(R.id.action_accountSettings_to_personalDetails, bundle, navOptions)
                }
            }
            Navigation.ConfirmPinReset -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.toConfirmPinReset)) {
                    navController.navigate(R.id.toConfirmPinReset, bundle, navOptions)
                }
            }
            Navigation.ChangePassword -> {
                val navController = findNavController()
                val bundle = Bundle()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.toChangePassword)) {
                    navController.navigate(R.id.toChangePassword, bundle, navOptions)
                }
            }
            Navigation.ForgotPin -> {
                // The host activity must be a BaseScreen, because the cast throws otherwise. Texts
                // are resolved by resource key, and only the confirm callback does anything: it
                // calls onForgotPinConfirmed.
                val host = activity as BaseScreen<*, *>
                val context = requireContext()
                host.showPopup(
                    context,
                    view,
                    resolveFormattedString("forgot_pin_apps_title"),
                    resolveFormattedString("forgot_pin_apps_subtitle"),
                    null,
                    resolveFormattedString("confirm"),
                    resolveFormattedString("close"),
                    { viewModel.onForgotPinConfirmed() },
                    {},
                    {},
                    false,
                )
            }
        }
    }

}
