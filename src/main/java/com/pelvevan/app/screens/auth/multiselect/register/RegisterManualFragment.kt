/*
 * Runs a manual registration form with email, password, confirmation, phone, a consent switch and
 * a region picker. Each text edit is trimmed and written into a value on the view model. Password
 * rules are checked on every edit, while the other validators and the form-valid flag are updated
 * only for focused edits. The observers set in observeViewModel send validation results back to
 * the fields and to the password checklist, enable the continue button and act on navigation
 * events. Values already in the view model are copied back into the fields, so the form can be
 * shown again with its earlier input.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.PasswordRule
import com.pelvevan.app.common.views.applyState
import com.pelvevan.app.common.views.markPassed
import com.pelvevan.app.databinding.FragmentRegisterManualBinding
import com.pelvevan.featurecommon.view.CommonPickerField
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppSettings
import unnamed.BaseFragment
import unnamed.ConsentItem
import unnamed.FieldKey
import unnamed.PasswordRequirement
import unnamed.PickerConfigFactory
import unnamed.SlideDirection
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.hideKeyboard
import unnamed.bind
import unnamed.buildNavOptions
import unnamed.canNavigate
import unnamed.closeScreen
import unnamed.localizedString
import unnamed.observe

internal class RegisterManualFragment :
    BaseFragment<EmailRegisterViewModel, FragmentRegisterManualBinding>(
        FragmentRegisterManualBinding::inflate
    ) {

    /**
     * Comes from Koin's viewModel delegate, so it is bound to this fragment's view model store and
     * not created anew on each view.
     */
    override val viewModel: EmailRegisterViewModel by viewModel()

    override fun onPause() {
        super.onPause()
        // The soft keyboard is hidden when the screen pauses, so it does not stay open over the next
        // screen.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // A stored phone can carry the app's phone prefix. Only the part after that prefix
            // goes into the phone value, so the field never shows the prefix twice. A value
            // without the prefix passes through unchanged.
            bundle.personalData[FieldKey.Phone]?.let {
                phone.value = it.toString().removePrefix(AppSettings.phonePrefix())
            }
            email.value = bundle.email
            // If the bundle has no Marketing consent, the switch starts unchecked.
            termsAccepted.value = bundle.consentData[ConsentItem.Marketing] ?: false
            // Setting personalData also fires the onData observer, which puts the same stripped
            // phone into the phone field.
            personalData.value = bundle.personalData
        }
    }

    override fun setupViews() {
        with(binding) {
            btnClose.bind { viewModel.onClose() }
            btnBack.bind { viewModel.onBack() }

            etEmail.setListener(object : AppEditText.OnTextChangedListener(this@RegisterManualFragment) {
                override fun onTextChanged(text: String, focused: Boolean) {
                    // Trimming turns input made only of spaces into an empty string, which the
                    // validator then sees as empty.
                    viewModel.email.value = text.trim()

                    // Text that arrives while the listener reports no focus updates the value but
                    // leaves the email error and the form-valid flag as they were.
                    if(focused) {
                        viewModel.emailValidation.value =
                            viewModel.conflictTolerantCall.validate(viewModel.email.value)
                        viewModel.isDataValid.value = viewModel.isFormValid()
                    }
                }
            })

            etEmail.nextFocus = etPassword

            etPassword.setListener(object : AppEditText.OnTextChangedListener(this@RegisterManualFragment) {
                override fun onTextChanged(text: String, focused: Boolean) {
                    viewModel.password.value = text.trim()

                    // This check runs even without focus, so the checklist also matches text that
                    // was put back into the field.
                    viewModel.passwordValidation.value =
                        viewModel.passwordRule.validate(viewModel.password.value)

                    if(focused) {
                        // A focused edit of the password also refreshes the confirmation result,
                        // not only edits of the confirmation field.
                        viewModel.confirmValidation.value =
                            viewModel.confirmPasswordValidator.validate(viewModel.confirmPassword.value)
                        viewModel.isDataValid.value = viewModel.isFormValid()
                    }
                }

                override fun onFocus(text: AppEditText) {
                    super.onFocus(text)
                    // The rule checklist appears when the password field gains focus and stays
                    // visible after the field loses it.
                    passwordRules.isVisible = true
                }

            })

            etPassword.nextFocus = etConfirmPassword

            etConfirmPassword.setListener(object : AppEditText.OnTextChangedListener(this@RegisterManualFragment) {
                override fun onTextChanged(text: String, focused: Boolean) {
                    viewModel.confirmPassword.value = text.trim()

                    if(focused) {
                        viewModel.passwordValidation.value =
                            viewModel.passwordRule.validate(viewModel.password.value)
                        viewModel.confirmValidation.value =
                            viewModel.confirmPasswordValidator.validate(viewModel.confirmPassword.value)
                        viewModel.isDataValid.value = viewModel.isFormValid()
                    }
                }

                override fun onFocus(text: AppEditText) {
                    super.onFocus(text)

                    // The checklist is hidden only when the password passed. Otherwise it stays
                    // open, showing which rules still fail.
                    if(viewModel.passwordValidation.value == ValidationResult.Success)
                        passwordRules.isVisible = false
                }
            })

            // Focus moves from email to password, confirmation, phone and then the consent view.
            etConfirmPassword.nextFocus = etPhone

            etPhone.setListener(object : AppEditText.OnTextChangedListener(this@RegisterManualFragment) {
                override fun onTextChanged(text: String, focused: Boolean) {
                    viewModel.phone.value = text.trim()

                    if(focused) {
                        viewModel.phoneValidation.value =
                            viewModel.phoneFormatter.validate(viewModel.phone.value.toString())

                        viewModel.isDataValid.value = viewModel.isFormValid()
                    }
                }

                // The keyboard action on the phone field submits in the same way as the continue
                // button.
                override fun onImeAction() {
                    viewModel.onContinue()
                }
            })

            etPhone.nextFocus = consentView

            btnContinue.bind {
                viewModel.onContinue()
            }

            val context = requireContext()
            pfRegion.apply {
                setConfig(
                    PickerConfigFactory.create(
                        context,
                        context.localizedString(R.string.title_screen_register_region),
                        CommonPickerField.Mode.INTERNAL
                    )
                )
            }

            // postValue delivers the change to observers on a later main-thread pass, not at once.
            consentView.onChecked = { isChecked ->
                viewModel.termsAccepted.postValue(isChecked)
            }

            // Each field is filled only when its value is not null, so values from the view model
            // come back after the view is recreated.
            viewModel.termsAccepted.value?.let {
                consentView.setChecked(it)
            }

            viewModel.email.value?.let {
                etEmail.setText(null, it)
            }

            viewModel.password.value?.let {
                etPassword.setText(null, it)
            }

            viewModel.confirmPassword.value?.let {
                etConfirmPassword.setText(null, it)
            }

            viewModel.phone.value?.let {
                etPhone.setText(null, it)
            }

            // Shared rule style; every rule below only swaps in its own text
            val ruleConfig = PasswordRule.Config(
                textRes = R.string.register_rule_title,
                textColor = R.color.text_color_state,
                iconTint = R.color.text_color_state,
                iconRes = R.drawable.ic_cross_thin
            )

            // Every rule view starts from the shared style with the cross icon. Only its text
            // differs, and markPassed or applyState change its state later.
            passwordRuleRouter.setConfig(ruleConfig.copy(textRes = R.string.register_rule_six_characters_min))
            passwordRuleText.setConfig(ruleConfig.copy(textRes = R.string.register_rule_six_characters_with_characters))
            passwordRuleReuse.setConfig(ruleConfig.copy(textRes = R.string.register_rule_no_white_space))
            passwordRuleMix.setConfig(ruleConfig.copy(textRes = R.string.register_rule_uppercase))
            passwordRuleNotContain.setConfig(ruleConfig.copy(textRes = R.string.register_rule_title))
            passwordRuleLetterOrNumber.setConfig(ruleConfig.copy(textRes = R.string.register_rule_letter_or_number))

            // The checklist stays hidden until the password field first gains focus.
            passwordRules.isVisible = false
            btnContinue.isVisible = true
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each observer is tied to the view model value named in the same call. The validation
        // observers draw errors on the fields, and isDataValid drives the continue button.
        observe(viewModel.isDataValid, ::setContinueButtonState)
        observe(viewModel.navigation, ::onNavigate)
        observe(viewModel.personalData, ::onData)
        observe(viewModel.phoneValidation, ::setPhoneValidationResult)
        observe(viewModel.emailValidation, ::setEmailValidationResult)
        observe(viewModel.passwordValidation, ::onPasswordValidation)
        observe(viewModel.confirmValidation, ::setConfirmPasswordValidationResult)
    }

    private fun setContinueButtonState(isValid: Boolean) {
        binding.btnContinue.setValid(isValid)
    }

    private fun onNavigate(navigation: EmailRegisterViewModel.Navigation) {
        when(navigation) {
            EmailRegisterViewModel.Navigation.Close -> findNavController().closeScreen(this)
            // An empty bundle is passed, so the next screen gets no arguments from here.
            EmailRegisterViewModel.Navigation.Next -> {
                val navController = findNavController()
                val bundle = bundleOf()
                val navOptions = buildNavOptions(SlideDirection.RIGHT, null, false, navController)
                // Navigation happens only when canNavigate allows this action. Otherwise the Next
                // event does nothing, for example if it is delivered again after the screen has
                // already moved on.
                if(navController.canNavigate(R.id.action_registerManualFragment_to_next)) {
                    navController.navigate(R.id.action_registerManualFragment_to_next, bundle, navOptions)
                }
            }
            EmailRegisterViewModel.Navigation.Back -> findNavController().navigateUp()
        }
    }

    /**
     * Returns null, and leaves the field alone, when the map has no phone or the phone is null.
     * Otherwise the prefix is stripped as in onViewCreated before the text is set.
     */
    private fun onData(data: Map<FieldKey, Any?>): Unit? {
        val phone = data[FieldKey.Phone]?.toString()?.removePrefix(AppSettings.phonePrefix())
        return phone?.let {
            binding.etPhone.setText(null, it)
        }
    }

    /**
     * An Empty error shows the empty-phone message and any other error shows the invalid-phone
     * message. A result that is not an Error passes a null message.
     */
    private fun setPhoneValidationResult(result: ValidationResult) {
        binding.etPhone.setValidationResult(
            result,
            if(result is ValidationResult.Error) {
                if(result.error == ValidationError.Empty) resolveString(R.string.error_phone_empty)
                else resolveString(R.string.error_phone_invalid)
            } else null
        )
    }

    /**
     * Uses the same mapping as the phone field: Empty shows the empty-email text, other errors
     * show the invalid-email text, and a non-error result passes null.
     */
    private fun setEmailValidationResult(result: ValidationResult) {
        binding.etEmail.setValidationResult(
            result,
            if(result is ValidationResult.Error) {
                if(result.error == ValidationError.Empty) resolveString(R.string.error_email_empty)
                else resolveString(R.string.error_email_invalid)
            } else null
        )
    }

    /**
     * Success marks all six rules passed. A PasswordRules error sets each rule from its own
     * requirement. A key missing from the map passes null to applyState. Any other kind of error
     * leaves the checklist unchanged. In every case the field gets the result without a message.
     */
    private fun onPasswordValidation(result: ValidationResult) {
        with(binding) {
            if(result == ValidationResult.Success) {
                passwordRuleRouter.markPassed()
                passwordRuleReuse.markPassed()
                passwordRuleMix.markPassed()
                passwordRuleLetterOrNumber.markPassed()
                passwordRuleNotContain.markPassed()
                passwordRuleText.markPassed()
            } else if(result is ValidationResult.Error) {
                val error = result.error
                if(error is ValidationError.PasswordRules) {
                    val rules = error.rules
                    passwordRuleRouter.applyState(rules[PasswordRequirement.LENGTH])
                    passwordRuleReuse.applyState(rules[PasswordRequirement.LOWER])
                    passwordRuleMix.applyState(rules[PasswordRequirement.UPPER])
                    passwordRuleLetterOrNumber.applyState(rules[PasswordRequirement.NUMBER_OR_SPECIAL])
                    passwordRuleNotContain.applyState(rules[PasswordRequirement.NUMBER])
                    passwordRuleText.applyState(rules[PasswordRequirement.SPECIAL])
                }
            }
        }
        binding.etPassword.setValidationResult(result, null)
    }

    private fun setConfirmPasswordValidationResult(result: ValidationResult) {
        // The confirmation message is resolved for every result, including Success.
        // setValidationResult decides whether to show it.
        binding.etConfirmPassword.setValidationResult(result, resolveString(R.string.error_confirm_password))
    }
}
