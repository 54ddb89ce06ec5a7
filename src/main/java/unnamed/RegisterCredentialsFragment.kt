/*
 * Runs the email, password and confirm-password step of registration. Field listeners write input
 * into the view model's mutable fields, validate on focus loss and recompute whether submit is
 * enabled. The observed view model flows then drive the field errors, the password rule rows, the
 * continue button, the location view and navigation. A feature flag switches password checking
 * between validation on focus loss and live per-keystroke rule matching with a hint panel of five
 * rule rows. Location state gates input: the three fields are enabled only while the check reports
 * VALID.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.PasswordRule
import com.pelvevan.app.common.views.PasswordRuleStyler
import com.pelvevan.app.screens.auth.AuthCheckLocationView
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterCredentialsFragment : BaseViewBindingFragment<RegisterCredentialsViewModel, FragmentRegisterCredentialsBinding>(FragmentRegisterCredentialsBinding::inflate) {

    override val viewModel: RegisterCredentialsViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.emailState, ::onEmailValidation)
        observeInFragment(viewModel.passwordState, ::onPasswordValidation)
        // fourthFieldState carries the confirm-password field's validation result.
        observeInFragment(viewModel.fourthFieldState, ::onConfirmPasswordValidation)
        observeInFragment(viewModel.navigation, ::onNavigation)
        observeInFragment(viewModel.locationCheckState, ::onCheckLocationState)
        observeInFragment(viewModel.error, ::onCheckLocationError)
        observeInFragment(viewModel.submitEnabled, ::setContinueButtonState)

        // confirmState is observed only when the flag is on, and only the flag-on password
        // listener writes it.
        if (viewModel.featureFlags.isSeparatePasswordEnabled()) {
            observeInFragment(viewModel.confirmState, ::onSeparatePasswordValidationDone)
        }
    }

    override fun onPause() {
        viewModel.onEnter()
        super.onPause()
    }

    override fun setupViews() = with(binding) {
        checkLocationButton.setDebouncedClickListener { viewModel.checkLocation() }
        continueButton.setDebouncedClickListener { viewModel.submitRegistration() }

        emailField.setListener(object : AppEditText.OnTextChangedListener(this@RegisterCredentialsFragment) {
            override fun onTextChanged(
                value: String, isFocusLost: Boolean,
            ) = with(viewModel) {
                mutableEmail.value = value.trim()
                if (isFocusLost) {
                    trackEvent(AnalyticsEvent.Field.EMAIL)
                    // Validates the stored trimmed value, not the raw text that was passed in.
                    mutableEmailState.value = emailValidator.convert(mutableEmail.value)
                    mutableSubmitEnabled.value = isFormValid()
                }
            }
        })
        // Focus chain: email, then password, then confirm, then the continue button (set below).
        emailField.nextFocus = passwordField
        passwordField.nextFocus = confirmPasswordField

        if (viewModel.featureFlags.isSeparatePasswordEnabled()) {
            // Flag on: this listener shows the hint panel when the password field gains focus.
            passwordField.setListener(object : AppEditText.OnTextChangedListener(this@RegisterCredentialsFragment) {
                override fun onFocusGained(view: AppEditText) {
                    super.onFocusGained(view)
                    hintView.isVisible = true
                }

                override fun onTextChanged(
                    text: String, isFocusLost: Boolean,
                ) = with(viewModel) {
                    mutablePassword.value = text
                    // Rule matching runs on every keystroke, so onPasswordValidation updates the
                    // rule rows live while the user types.
                    mutablePasswordState.value = passwordRuleMatcher.convert(text)

                    if (isFocusLost) {
                        // On focus loss the same match result also goes to confirmState.
                        // onSeparatePasswordValidationDone uses it to style all five rows and to
                        // set the password field's validation result.
                        mutableConfirmState.value = passwordRuleMatcher.convert(text)
                        // The confirm field's state is recomputed from its stored text each time
                        // the password is committed, not only when the confirm field itself loses
                        // focus.
                        mutableFourthFieldState.value = passwordRule.convert(mutableConfirmPassword.value)
                        trackEvent(AnalyticsEvent.Field.PASSWORD)
                        mutableSubmitEnabled.value = isFormValid()
                    }
                }
            })
        } else {
            passwordField.setListener(object : AppEditText.OnTextChangedListener(this@RegisterCredentialsFragment) {
                override fun onTextChanged(
                    text: String, isFocusLost: Boolean,
                ) = with(viewModel) {
                    // Flag off: the password is stored on each keystroke but matched against the
                    // rules only on focus loss.
                    mutablePassword.value = text
                    if (isFocusLost) {
                        trackEvent(AnalyticsEvent.Field.PASSWORD)
                        mutablePasswordState.value = passwordRuleMatcher.convert(text)
                        mutableFourthFieldState.value = passwordRule.convert(mutableConfirmPassword.value)
                        mutableSubmitEnabled.value = isFormValid()
                    }
                }
            })
        }

        confirmPasswordField.apply {
            nextFocus = continueButton
            // The keyboard shows a Done action, and onImeAction below turns it into a submit.
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            setListener(object : AppEditText.OnTextChangedListener(this@RegisterCredentialsFragment) {
                override fun onFocusGained(view: AppEditText) {
                    super.onFocusGained(view)
                    // The hint panel is hidden on entering confirmation only if the password
                    // passed all rules. Otherwise it stays visible.
                    if (viewModel.passwordState.value == ValidationResult.NavigationSuccess) {
                        hintView.isVisible = false
                    }
                }

                override fun onTextChanged(
                    text: String,
                    isFocusLost: Boolean,
                ) = with(viewModel) {
                    // Unlike the email, the confirmation is stored untrimmed.
                    mutableConfirmPassword.value = text
                    if (isFocusLost) {
                        trackEvent(AnalyticsEvent.Field.CONFIRM_PASSWORD)
                        mutableFourthFieldState.value = passwordRule.convert(text)
                        mutableSubmitEnabled.value = isFormValid()
                    }
                }

                override fun onImeAction() {
                    viewModel.submitRegistration()
                }
            })
        }

        // Back is handed to the parent only if it is a FragmentOwner. Otherwise the tap does
        // nothing.
        backButton.setDebouncedClickListener { (parentFragment as? FragmentOwner)?.onUserActionDone() }

        // Fills the fields from values the view model already holds. A null value leaves its field
        // untouched.
        viewModel.email.value?.let { email -> emailField.setText(null, email) }
        viewModel.password.value?.let { password -> passwordField.setText(null, password) }
        viewModel.confirmPassword.value?.let { confirm -> confirmPasswordField.setText(null, confirm) }

        if (viewModel.featureFlags.isSeparatePasswordEnabled()) {
            // Every rule row starts as a gray dot; each row copies this config and only swaps in
            // its own description text.
            val defaultConfig = PasswordRule.Config(
                textRes = R.string.registration_field_confirm_error_number_descr,
                iconTint = R.color.text_default_gray_secondary,
                textColor = R.color.text_default_gray_secondary,
                iconRes = R.drawable.ic_hint_dot,
            )
            lengthRule.setConfig(defaultConfig.copy(textRes = R.string.registration_field_confirm_error_length_descr))
            specialRule.setConfig(defaultConfig.copy(textRes = R.string.registration_field_confirm_error_special_chars_descr))
            lowerRule.setConfig(defaultConfig.copy(textRes = R.string.registration_field_confirm_error_lower_case_descr))
            upperRule.setConfig(defaultConfig.copy(textRes = R.string.registration_field_confirm_error_upper_case_descr))
            numberRule.setConfig(defaultConfig.copy(textRes = R.string.registration_field_confirm_error_number_descr))
        }

        // The hint panel starts hidden and is shown only by the flag-on password listener when the
        // field gains focus.
        hintView.isVisible = false
        // Skipping location only hides the button. The fields' enabled state still comes from
        // locationCheckState.
        if (viewModel.featureFlags.isLocationSkipped()) {
            checkLocationButton.isVisible = false
        }
    }

    // Resets every password rule row to its default style.
    fun refreshRules() = with(binding) {
        arrayOf(lengthRule, specialRule, lowerRule, upperRule, numberRule).forEach(PasswordRuleStyler::applyDefaultStyle)
    }

    private fun onEmailValidation(result: ValidationResult?) {
        // Text is produced only for InputErrorState. Empty maps to the field label string and any
        // other error maps to the invalid-format string. All other results pass null text.
        val text = (result as? ValidationResult.InputErrorState)?.error?.let {
            when (it) {
                ValidationError.Empty -> resolveString(R.string.registration_field_email)
                else -> resolveString(R.string.registration_field_email_error_invalid_format)
            }
        }

        binding.emailField.setValidationResult(result, text)
    }

    private fun onPasswordValidation(result: ValidationResult?) {
        if (viewModel.featureFlags.isSeparatePasswordEnabled()) {
            // Flag on: NavigationSuccess resets all rows. For a PasswordRules error, only rows
            // whose status is SUCCESS are reset, and failed rows keep their current style. Idle
            // and null do nothing; any other result calls Assertions.fail().
            if (result == ValidationResult.NavigationSuccess) {
                refreshRules()
            } else if (result is ValidationResult.InputErrorState) {
                val error = result.error
                if (error is ValidationError.PasswordRules) {
                    val rules = error.rules
                    if (rules[PasswordRequirement.LENGTH] == ValidationError.RuleStatus.SUCCESS) {
                        PasswordRuleStyler.applyDefaultStyle(binding.lengthRule)
                    }
                    if (rules[PasswordRequirement.SPECIAL] == ValidationError.RuleStatus.SUCCESS) {
                        PasswordRuleStyler.applyDefaultStyle(binding.specialRule)
                    }
                    if (rules[PasswordRequirement.LOWER] == ValidationError.RuleStatus.SUCCESS) {
                        PasswordRuleStyler.applyDefaultStyle(binding.lowerRule)
                    }
                    if (rules[PasswordRequirement.UPPER] == ValidationError.RuleStatus.SUCCESS) {
                        PasswordRuleStyler.applyDefaultStyle(binding.upperRule)
                    }
                    if (rules[PasswordRequirement.NUMBER] == ValidationError.RuleStatus.SUCCESS) {
                        PasswordRuleStyler.applyDefaultStyle(binding.numberRule)
                    }
                }
            } else if (result != ValidationResult.Idle && result != null) {
                Assertions.fail()
            }
        } else {
            // Flag off: the field receives the result together with one generic password error
            // string.
            binding.passwordField.setValidationResult(result, resolveString(R.string.registration_field_password_error))
        }
    }

    private fun onConfirmPasswordValidation(result: ValidationResult?) {
        // Mismatch and TooShort get their own strings. Any other error gets the general confirm
        // error, and non-error results get null text.
        val text = (result as? ValidationResult.InputErrorState)?.error?.let {
            when (it) {
                ValidationError.Mismatch -> resolveString(R.string.registration_field_confirm_error_mismatch)
                ValidationError.TooShort -> resolveString(R.string.registration_field_email_error_tooShort)
                else -> resolveString(R.string.registration_field_confirm_error)
            }
        }

        binding.confirmPasswordField.setValidationResult(result, text)
    }

    private fun onNavigation(navigation: RegisterCredentialsViewModel.NavigationState) {
        when (navigation) {
            // Navigates back through the parent AuthRegisterFragment's controller. If the parent
            // is of another type, nothing happens.
            RegisterCredentialsViewModel.NavigationState.BackState -> {
                (parentFragment as? AuthRegisterFragment)?.let { fragment ->
                    val controller = fragment.findNavController()

                    controller.navigateBack(fragment, null)
                }
            }

            RegisterCredentialsViewModel.NavigationState.FailureState -> {
                val controller = findNavController()
                // Slides left and pops back to this fragment, non-inclusive, so this screen stays
                // on the back stack under the failure screen.
                val options = slideNavOptions(
                    direction = SlideDirection.LEFT,
                    popUpTo = R.id.registerCredentialsFragment,
                    inclusive = false,
                    navController = controller,
                )
                // The navigate call runs only when canNavigate allows the failure destination from
                // the controller's current state.
                if (controller.canNavigate(R.id.registerFailureStateFragment)) {
                    controller.navigate(R.id.registerFailureStateFragment, bundleOf(), options)
                }
            }

            is RegisterCredentialsViewModel.NavigationState.SuccessState -> {
                (requireParentFragment() as? AuthRegisterFragment)?.onRegisterSuccess()
            }

            else -> Assertions.fail()
        }
    }

    private fun onCheckLocationState(state: AuthCheckLocationView.State) {
        // Only VALID enables input. Every other state disables all three fields.
        val isValid = state == AuthCheckLocationView.State.VALID
        binding.checkLocationView.state = state
        listOf(binding.emailField, binding.passwordField, binding.confirmPasswordField).forEach {
            it.isEnabled = isValid
        }
    }

    /**
     * The same dialog is shown whatever the throwable is. The positive action retries
     * checkLocation, and the negative action calls onBackState.
     */
    private fun onCheckLocationError(throwable: Throwable) {
        showDialogMessage(
            message = resolveString(R.string.registration_error_location_unknown),
            onPositiveListener = { viewModel.checkLocation() },
            onNegativeListener = { viewModel.onBackState() },
        )
    }

    private fun setContinueButtonState(valid: Boolean) {
        binding.continueButton.setValid(valid)
    }

    private fun onSeparatePasswordValidationDone(result: ValidationResult?) {
        // Unlike onPasswordValidation, this path styles every row with its own status, so failed
        // rules are shown as well as passed ones.
        if (result == ValidationResult.NavigationSuccess) {
            refreshRules()
        } else if (result is ValidationResult.InputErrorState) {
            val error = result.error
            if (error is ValidationError.PasswordRules) {
                val rules = error.rules
                PasswordRuleStyler.applyStyle(binding.lengthRule, rules[PasswordRequirement.LENGTH])
                PasswordRuleStyler.applyStyle(binding.specialRule, rules[PasswordRequirement.SPECIAL])
                PasswordRuleStyler.applyStyle(binding.lowerRule, rules[PasswordRequirement.LOWER])
                PasswordRuleStyler.applyStyle(binding.upperRule, rules[PasswordRequirement.UPPER])
                PasswordRuleStyler.applyStyle(binding.numberRule, rules[PasswordRequirement.NUMBER])
            }
        } else if (result != ValidationResult.Idle && result != null) {
            Assertions.fail()
        }
        // Runs for every result, including Idle and null, and always passes no message text.
        binding.passwordField.setValidationResult(result, null)
    }

}
