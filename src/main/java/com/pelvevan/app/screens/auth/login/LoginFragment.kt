/*
 * Runs the login screen. It binds the email and password inputs, the login button, the header icon
 * and two link texts to LoginViewModel. It then reacts to the view model's streams: it shows
 * validation messages, enables or disables inputs by location-check state, rewrites 422 login
 * errors, runs a biometric prompt and navigates. Data flows one way: the text listeners write the
 * trimmed email and the raw password into view model fields, and the view model emits actions that
 * observeViewModel maps to destinations. The biometric prompt is built lazily on the first cipher
 * event and released in onDestroyView, so it lives no longer than the view.
 */
package com.pelvevan.app.screens.auth.login

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.AuthCheckLocationView
import com.pelvevan.app.screens.auth.enter2faCode.FlowType
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction
import com.pelvevan.app.screens.auth.login.LoginViewModel.LoginAction as Navigation
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.pin.PinViewState
import com.pelvevan.domain.models.AppError
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionLoginFragmentToEnableBiometricFragment
import unnamed.ActionLoginFragmentToResponsibleGamingDialogFragment
import unnamed.BaseViewBindingFragment
import unnamed.BaseScreen
import unnamed.BiometricAuthCallback
import unnamed.Brand
import unnamed.ToCreatePin
import unnamed.DismissedArgs
import unnamed.DynamicFlowArgs
import unnamed.LoginToEnter2faCodeAction
import unnamed.FragmentLoginBinding
import unnamed.HomeViewModel
import unnamed.LinkTextBuilder
import unnamed.OnSelectionChangedListener
import unnamed.SlideDirection
import unnamed.TermsSpanHighlighter
import unnamed.ToTermsDirections
import unnamed.ValidationResult
import unnamed.addClickablePart
import unnamed.canNavigate
import unnamed.closeScreen
import unnamed.currentIndex
import unnamed.findHostAncestor
import unnamed.navigateSafely
import unnamed.observeInFragment
import unnamed.onClick
import unnamed.restart
import unnamed.slideNavOptions
import unnamed.safeNavigate
import unnamed.slideNavOptionsWithPopUp

/**
 * Also listens for selection changes through OnSelectionChangedListener; onChanged toggles the
 * header views in response.
 */
class LoginFragment :
    BaseViewBindingFragment<LoginViewModel, FragmentLoginBinding>(FragmentLoginBinding::inflate),
    OnSelectionChangedListener {

    /**
     * Resolved through Koin and scoped to this fragment, so it is recreated with the fragment, not
     * with the activity.
     */
    override val viewModel: LoginViewModel by viewModel()

    /**
     * Stores the lazy activity-scoped delegate itself rather than a HomeViewModel instance;
     * nothing is resolved until the delegate's value is read.
     */
    private val viewModelDelegate = activityViewModels<HomeViewModel>()
    /**
     * Null until the first cipherEvents emission and reset to null in onDestroyView, so each view
     * lifetime gets its own prompt.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * super runs first so the base class observers are registered before this screen's own
     * observers.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.loginValidation) { state ->
            binding.emailInput.setValidationResult(
                state,
                getString(
                    // Brands are matched by their declaration order
                    when (Brand.current().ordinal) {
                        // Brand ordinal 2 gets the email validation text; every other ordinal gets
                        // the username text.
                        2 -> R.string.validation_email
                        else -> R.string.auth_username_validation
                    }
                )
            )
        }
        observeInFragment(viewModel.passwordValidation) { state ->
            binding.passwordInput.setValidationResult(state, getString(R.string.auth_password_biometric_validation))
        }
        // Maps each view model action to one navigation or sheet call; the when is exhaustive over
        // the action type, so a new action forces a new branch here.
        observeInFragment(viewModel.actions) { action ->
            when (action) {
                Navigation.Close -> findNavController().closeScreen(this)
                Navigation.Register -> findNavController().safeNavigate(
                    DynamicFlowArgs(DynamicFlowMode.REGISTRATION),
                    slideNavOptions(SlideDirection.RIGHT, R.id.loginFragment, false, false)
                )
                Navigation.Locked -> {
                    val navController = findNavController()
                    val args = bundleOf()
                    val options = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                    // If canNavigate returns false the event is dropped silently; no error is
                    // shown and nothing is queued.
                    if (navController.canNavigate(R.id.lockedDialogFragment)) {
                        navController.navigate(R.id.lockedDialogFragment, args, options)
                    }
                }
                is Navigation.ForgotPassword -> {
                    val navController = findNavController()
                    val options = slideNavOptionsWithPopUp(SlideDirection.RIGHT, null, false, false, navController)
                    if (navController.canNavigate(R.id.forgotPasswordFragment)) {
                        val args = Bundle()
                        // The destination receives the email under the literal key "email", so
                        // both sides must use the same key.
                        args.putString("email", action.email)
                        navController.navigate(R.id.forgotPasswordFragment, args, options)
                    }
                }
                is Navigation.SuggestFingerprint -> {
                    findNavController().safeNavigate(
                        ActionLoginFragmentToEnableBiometricFragment(action.loginData),
                        null
                    )
                }
                is Navigation.Username -> {
                    val navController = findNavController()
                    val options = slideNavOptionsWithPopUp(SlideDirection.RIGHT, null, false, false, navController)
                    if (navController.canNavigate(R.id.usernameFragment)) {
                        val args = Bundle()
                        args.putString("email", action.email)
                        navController.navigate(R.id.usernameFragment, args, options)
                    }
                }
                is Navigation.Enter2faCode -> {
                    // A registrationId of 0 selects the plain LOGIN flow, which passes 0 as the id
                    // and null as the second slideNavOptions argument. Any other id, for example
                    // 57, selects ACTIVATE_REGISTRATION with that id and passes R.id.loginFragment
                    // instead.
                    if (action.registrationId == 0) {
                        findNavController().safeNavigate(
                            LoginToEnter2faCodeAction(
                                FlowType.LOGIN,
                                SuccessAction.CLOSE,
                                action.email,
                                action.password,
                                0
                            ),
                            slideNavOptions(SlideDirection.RIGHT, null, false, false)
                        )
                    } else {
                        findNavController().safeNavigate(
                            LoginToEnter2faCodeAction(
                                FlowType.ACTIVATE_REGISTRATION,
                                SuccessAction.CLOSE,
                                action.email,
                                action.password,
                                action.registrationId
                            ),
                            slideNavOptions(SlideDirection.RIGHT, R.id.loginFragment, false, false)
                        )
                    }
                }
                is Navigation.Terms -> findNavController().safeNavigate(
                    ToTermsDirections(action.mode),
                    slideNavOptions(SlideDirection.RIGHT, R.id.loginFragment, false, false)
                )
                is Navigation.Dismissed -> findNavController().navigateSafely(
                    DismissedArgs(null, false),
                    slideNavOptions(SlideDirection.RIGHT, R.id.loginFragment, false, false)
                )
                is Navigation.Retry -> findNavController().safeNavigate(
                    ActionLoginFragmentToResponsibleGamingDialogFragment(
                        null,
                        false,
                        ResponsibleGamingDialogType.DEFAULT
                    ),
                    slideNavOptions(SlideDirection.RIGHT, R.id.loginFragment, false, false)
                )
                is Navigation.TimeOut -> findNavController().safeNavigate(
                    ActionLoginFragmentToResponsibleGamingDialogFragment(
                        null,
                        false,
                        action.type
                    ),
                    slideNavOptions(SlideDirection.RIGHT, R.id.loginFragment, false, false)
                )
                Navigation.CreatePin -> findNavController().safeNavigate(
                    ToCreatePin(PinViewState.CreateState),
                    slideNavOptions(SlideDirection.RIGHT, R.id.loginFragment, false, false)
                )
                Navigation.UpdatePin -> {
                    val navController = findNavController()
                    val args = bundleOf()
                    val options = slideNavOptionsWithPopUp(SlideDirection.RIGHT, R.id.loginFragment, false, false, navController)
                    if (navController.canNavigate(R.id.updatePinFragment)) {
                        navController.navigate(R.id.updatePinFragment, args, options)
                    }
                }
                // The hosting ancestor is dismissed if one exists, and the sheet is then shown on
                // the activity's fragment manager rather than this fragment's. Welcome starts the
                // sheet at NewEntry and WelcomeBack at ExistingEntry.
                Navigation.Welcome -> {
                    findHostAncestor()?.dismiss()
                    MainMenuBottomSheet.Launcher.showSheet(
                        requireActivity().supportFragmentManager,
                        MainMenuBottomSheet.StartDestination.NewEntry
                    )
                }
                Navigation.WelcomeBack -> {
                    findHostAncestor()?.dismiss()
                    MainMenuBottomSheet.Launcher.showSheet(
                        requireActivity().supportFragmentManager,
                        MainMenuBottomSheet.StartDestination.ExistingEntry
                    )
                }
            }
        }
        // Biometric failures are not shown inline; they go to reportErrorIfSupported.
        observeInFragment(viewModel.biometricErrors) { throwable -> reportErrorIfSupported(throwable) }
        observeInFragment(viewModel.closeEvents) {
            val message = getString(R.string.common_session_expired_text)
            (activity as? BaseScreen<*, *>)?.let { screen ->
                screen.showAlert(
                    null,
                    message,
                    screen.resolveString(R.string.common_error_title)
                )
            }
        }
        observeInFragment(viewModel.cipherEvents) { pair ->
            if (biometricPrompt == null) {
                biometricPrompt = BiometricPrompt(
                    this,
                    ContextCompat.getMainExecutor(requireContext()),
                    BiometricAuthCallback(this, pair)
                )
            }
            // BiometricPrompt requires a negative button when device credentials are not allowed,
            // and build() throws without one. setConfirmationRequired(false) lets passive
            // biometrics complete without an extra tap.
            biometricPrompt?.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometric_login_use, getString(R.string.app_name)))
                    .setSubtitle(getString(R.string.biometric_login_title))
                    .setConfirmationRequired(false)
                    .setNegativeButtonText(getString(R.string.common_cancel))
                    .build(),
                BiometricPrompt.CryptoObject(pair.second)
            )
        }
        observeInFragment(viewModel.locationErrors) {
            // The positive action of the retry dialog reruns the location check; the negative
            // action is empty, so dismissing it leaves the inputs in whatever state locationState
            // last set.
            showDialogMessage(getString(R.string.auth_retry_location_check),
                {
                    viewModel.onCheckLocation()
                }, {
                })
        }
        observeInFragment(viewModel.locationState) { state ->
            val enabled = state == AuthCheckLocationView.State.VALID
            binding.checkLocationView.state = state
            binding.loginButton.setValid(enabled)
            listOf(
                binding.emailInput,
                binding.passwordInput,
                binding.forgotPasswordText
            ).forEach {
                it.isEnabled = enabled
            }
        }
        // Only NetworkError is rebuilt; any other AppError is forwarded unchanged.
        observeInFragment(viewModel.loginErrors) { error ->
            val newError = when (error) {
                is AppError.NetworkError -> {
                    var errorMessage = error.message
                    val code = error.code
                    val errorTitle = when (code) {
                        // For code 422 the title becomes auth_login_error_title, and brand ordinal
                        // 0 also replaces the server message with auth_login_error_message. With
                        // any other code, for example 500, the title is common_error_title and the
                        // server message is kept. code and dataCode are copied through in both
                        // cases.
                        422 -> {
                            val title = getString(R.string.auth_login_error_title)
                            // Brands are matched by their declaration order
                            when (Brand.current().ordinal) {
                                0 -> errorMessage = getString(R.string.auth_login_error_message)
                                else -> Unit
                            }
                            title
                        }
                        else -> getString(R.string.common_error_title)
                    }
                    AppError.NetworkError(title = errorTitle, message = errorMessage, code = code, dataCode = error.dataCode)
                }
                else -> { error }
            }
            // The possibly rewritten error is sent back to the view model's errorEvent, which
            // keeps error display in one place.
            viewModel.errorEvent.postValueOnMain(newError)
        }
        observeInFragment(viewModel.pinDone) {
            // When the PIN flow is done, the navigation graph is restarted from this fragment
            // rather than popped.
            findNavController().restart(this)
        }
    }

    override fun onDestroyView() {
        // Any prompt still on screen is cancelled before the reference is dropped; the next cipher
        // event after the view is recreated builds a fresh prompt.
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
        editText = null
        super.onDestroyView()
    }

    override fun onPause() {
        // onEnter runs before super.onPause, while onExit in onResume runs after super.onResume.
        viewModel.onEnter()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onExit()
    }

    override fun setupViews() {
        binding.emailInput.setListener(object : AppEditText.OnTextChangedListener(this@LoginFragment) {
            // Text changes not flagged fromUser only update the stored email and leave
            // loginValidation untouched.
            override fun onTextChanged(text: String, fromUser: Boolean) {
                viewModel.apply {
                    val email = email.apply {
                        value = text.trim()
                    }
                    if (fromUser) {
                        // When auto-login is set and the current brand is the one named here, any
                        // user edit marks the field Valid without calling loginValidator.
                        if (hasAutoLogin && Brand.current() == Brand.Betsson) {
                            loginValidation.value = ValidationResult.Valid
                        } else {
                            loginValidation.value = loginValidator.convert(email.value)
                        }
                    }
                }
            }
        })
        binding.passwordInput.setListener(object : AppEditText.OnTextChangedListener(this@LoginFragment) {
            override fun onTextChanged(text: String, fromUser: Boolean) {
                viewModel.apply {
                    // The password is stored exactly as typed, spaces included, unlike the trimmed
                    // email.
                    password.value = text
                    if (fromUser) {
                        passwordValidation.value = passwordValidator.validate(text)
                    }
                }
            }
        })
        binding.loginButton.onClick {
            viewModel.onLoginClick()
        }
        binding.headerIcon.onClick {
            viewModel.onSignUp()
        }
        // Brand indexes 0 and 2 use the long forgot text and index 1 the short one. Any other
        // index throws NoWhenBranchMatchedException, so a new brand needs its own branch here.
        when (Brand.currentIndex()) {
            0 -> {
                setupLinkText(R.string.auth_forgot_text, R.string.auth_forgot_link)
            }
            1 -> {
                setupLinkText(R.string.auth_forgot_text_short, R.string.auth_forgot_link)
            }
            2 -> {
                // On brand index 2, the email field length is capped by the view model's
                // phoneLength.
                binding.emailInput.setMaxLength(viewModel.phoneLength)
                setupLinkText(R.string.auth_forgot_text, R.string.auth_forgot_link)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val termsPrefix = getString(R.string.auth_terms)
        val termsLink = getString(R.string.auth_terms_link)
        // The prefix and link are joined with one space. For example, a 24-character prefix puts
        // the link at index 25, and indexOf returns that first match.
        val termsText = SpannableStringBuilder("$termsPrefix $termsLink")
        val linkStartIndex = termsText.indexOf(termsLink)
        // If the link text is not found, the label still shows the text, but with no bold part and
        // nothing to tap.
        if (linkStartIndex != -1) {
            termsText.setSpan(
                StyleSpan(Typeface.BOLD),
                linkStartIndex,
                linkStartIndex + termsLink.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A tap on the link calls onTerms, and the paint callback removes the default
            // underline so only the bold style marks the link.
            termsText.addClickablePart(termsLink, {
                viewModel.onTerms()
            }, { paint ->
                paint.isUnderlineText = false
            })
        }
        binding.termsLabel.apply {
            // LinkMovementMethod is what routes taps to the clickable span; the transparent
            // highlight removes the pressed-state background.
            movementMethod = LinkMovementMethod.getInstance()
            text = termsText
            highlightColor = Color.TRANSPARENT
        }
        // Restores values kept in the view model after view recreation. The listeners are already
        // attached at this point, so this text also passes through onTextChanged.
        viewModel.email.value?.let {
            binding.emailInput.setText(null, it)
        }
        viewModel.password.value?.let {
            binding.passwordInput.setText(null, it)
        }
    }

    /**
     * Builds the forgot-password text from the given info string and link string, with the
     * auth_forgot string passed as a second link target. The same LinkMovementMethod and
     * transparent-highlight setup as the terms label makes the parts clickable.
     */
    private fun setupLinkText(infoResId: Int, linkResId: Int) {
        val linkText = getString(linkResId)
        val forgotText = getString(R.string.auth_forgot)
        // Highlighting and click handling for the links inside the info text (forgot password,
        // forgot username) are done by TermsSpanHighlighter.
        val textSpan = LinkTextBuilder.build(getString(infoResId), TermsSpanHighlighter(linkText, forgotText, this))
        binding.forgotPasswordText.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = textSpan
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun onChanged(selectedElements: Int, isThreeElements: Boolean) {
        // A count of zero or less is ignored, so the header keeps its last visibility.
        if (selectedElements <= 0) {
            return
        }
        binding.apply {
            // With isThreeElements true, the title, subtitle and logo are all removed from the
            // layout with GONE; for example, onChanged(3, false) shows all three again.
            titleText.visibility = if (isThreeElements) View.GONE else View.VISIBLE
            subtitleText.visibility = if (isThreeElements) View.GONE else View.VISIBLE
            logoImage.visibility = if (isThreeElements) View.GONE else View.VISIBLE
        }
    }
}
