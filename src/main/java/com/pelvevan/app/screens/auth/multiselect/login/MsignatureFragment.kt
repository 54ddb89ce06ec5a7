/*
 * Drives a phone-and-PIN entry screen that serves both login and registration, with the flow mode
 * read from navigation arguments and handed to the view model when it is created. Text edits flow
 * one way, into the view model's phoneNumber and pinCode. Validation results, navigation events,
 * the title and the country picker's visibility flow back through the observers registered in
 * observeViewModel. setupViews wires the inputs, focus order and buttons, then restores any text
 * the view model already holds. Both the continue button and the PIN keyboard action call
 * requestPin, and the result comes back as a FlowAction that handleNavigation turns into a close,
 * a back step or a move to the code screen.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.featurecommon.view.CommonPickerField
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.FragmentMsignatureBinding
import unnamed.NavigationHelper
import unnamed.PickerConfigFactory
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.SmartidFragmentArgs
import unnamed.StringResources
import unnamed.ToCodeDirections
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.buildNavOptions
import unnamed.observeInFragment
import unnamed.onClick

/** Страница ввода номера телефона */
internal class MsignatureFragment :
    BaseViewBindingFragment<PhoneVerificationViewModel, FragmentMsignatureBinding>(
        FragmentMsignatureBinding::inflate
    ) {
    private val navArgs: SmartidFragmentArgs by navArgs()

    /**
     * The mode is passed as a Koin parameter, so the view model is bound to the flow chosen by the
     * caller. The navigation arguments must therefore be readable when the view model is first
     * touched.
     */
    override val viewModel: PhoneVerificationViewModel by viewModel(parameters = { parametersOf(navArgs.mode) })

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(this, viewModel.events, ::handleNavigation)

        // phoneValidation results are shown on phoneInput, and pinValidation results are shown on
        // pinInput.
        observeInFragment(this, viewModel.phoneValidation, ::setPersonalCodeValidationResult)
        observeInFragment(this, viewModel.pinValidation, ::setPhoneValidationResult)

        // showBack controls the visibility of the country picker, not of the back button.
        observeInFragment(this, viewModel.showBack, ::setCountryVisibility)
        observeInFragment(this, viewModel.titleRes, ::setTitle)
    }

    override fun onResume() {
        super.onResume()
        // Touches the lazily created view model
        viewModel
    }

    override fun setupViews() {
        val context = requireContext()
        binding.countryPicker.config = PickerConfigFactory.create(
            context,
            StringResources.get(context, R.string.login_country_code),
            CommonPickerField.Mode.INTERNAL,
            0,
            R.drawable.btn_flag_lv_selector
        )

        binding.prefixPicker.config = PickerConfigFactory.create(
            context, StringResources.get(context, R.string.login_country_prefix), CommonPickerField.Mode.INTERNAL, 0, 0
        )

        // Every text change is written into the view model, so the typed number is kept there
        // rather than only in the view.
        val phoneInputRoot = binding.phoneInput.apply {
            setListener(object : AppEditText.OnTextChangedListener(this@MsignatureFragment) {
                override fun onTextChanged(text: String, viaUser: Boolean) {
                    with(viewModel) {
                        phoneNumber.value = text
                        if (viaUser) {
                            // Validation runs only on user edits, so text set by setValue or
                            // other code never shows an error until the user types.
                            phoneValidation.value = phoneValidator.match(text)
                        }
                    }
                }
            })
        }

        val pinRoot = binding.pinInput.apply {
            // Focus moves from the phone field to the PIN field, and then to the continue button.
            phoneInputRoot.nextFocus = this
            setListener(object : AppEditText.OnTextChangedListener(this@MsignatureFragment) {
                override fun onTextChanged(text: String, viaUser: Boolean) {
                    with(viewModel) {
                        pinCode.value = text
                        if (viaUser) {
                            pinValidation.value = pinFormatter.validate(text)
                        }
                    }
                }

                // The keyboard action on the PIN field submits the same way as the continue
                // button.
                override fun onAction() {
                    viewModel.requestPin()
                }
            })
        }

        binding.continueButton.apply {
            pinRoot.nextFocus = this
        }

        // Restores text the view model already holds, so values entered before the view was
        // recreated reappear. This runs after both listeners are attached.
        viewModel.phoneNumber.value?.let { phoneInputRoot.setValue(null, it) }
        viewModel.pinCode.value?.let { pinRoot.setValue(null, it) }

        binding.backButton.onClick { viewModel.onBackClicked() }
        // Login mode shows the login label and hides the registration block. Registration mode
        // shows the register label and the block. Any other mode falls back to the register label
        // with the block hidden.
        val continueButtonTitle = when (navArgs.mode) {
            FlowMode.LoginFlowMode -> {
                binding.registrationLayout.isVisible = false
                resolveString(R.string.login_button)
            }

            FlowMode.RegistrationFlowMode -> {
                binding.registrationLayout.isVisible = true
                resolveString(R.string.register_button)
            }

            else -> {
                binding.registrationLayout.isVisible = false
                resolveString(R.string.register_button)
            }
        }

        binding.continueButton.setLabel(continueButtonTitle)
        binding.continueButton.onClick {
            viewModel.requestPin()
        }

        binding.closeButton.onClick { viewModel.onCloseClicked() }

        // The notice appears only in registration mode.
        binding.registrationNotice.isVisible = navArgs.mode == FlowMode.RegistrationFlowMode
    }

    /**
     * The error is shown as an alert on the hosting activity, which must be a BaseScreen. The
     * error mapper picks the message key from the error and from whether the view model's own
     * flowMode, rather than navArgs.mode, is registration.
     */
    override fun reportError(e: Throwable) {
        val screen = activity as BaseScreen<*, *>
        val title = StringResources.get(requireContext(), R.string.error_dialog_title)
        val message = StringResources.getStringByKey(
            requireContext(),
            viewModel.errorMapper.getErrorTranslationKey(viewModel.flowMode == FlowMode.RegistrationFlowMode, e)
        )
        screen.showAlert(null, alertType = title, message = message)
    }

    /**
     * Close goes through NavigationHelper.navigateBack, and Back simply pops the stack. Login and
     * Register both open the code screen in DefaultMode with the matching flow mode and the code
     * carried by the action, sliding in from the right.
     */
    private fun handleNavigation(actable: PhoneVerificationViewModel.FlowAction) {
        when (actable) {
            PhoneVerificationViewModel.FlowAction.Close -> NavigationHelper.navigateBack(findNavController(), this, null)
            PhoneVerificationViewModel.FlowAction.Back -> findNavController().popBackStack()

            is PhoneVerificationViewModel.FlowAction.Login ->
                NavigationHelper.navigate(
                    findNavController(),
                    ToCodeDirections(
                        CodeMode.DefaultMode,
                        FlowMode.LoginFlowMode,
                        actable.code
                    ),
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false))
                )

            is PhoneVerificationViewModel.FlowAction.Register ->
                NavigationHelper.navigate(
                    findNavController(),
                    ToCodeDirections(
                        CodeMode.DefaultMode,
                        FlowMode.RegistrationFlowMode,
                        actable.code
                    ),
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)),
                )
        }
    }

    /**
     * Only an InputErrorState whose error is TooYoung gets the underage text. Every other result
     * gets the generic phone error text, including non-error states, where the safe cast gives
     * null.
     */
    private fun setPersonalCodeValidationResult(input: ValidationResult) {
        when ((input as? ValidationResult.InputErrorState)?.error) {
            ValidationError.TooYoung ->
                binding.phoneInput.setValidationResult(
                    input,
                    resolveFormattedString("player_underage")
                )

            else -> binding.phoneInput.setValidationResult(input, resolveString(R.string.login_phone_error))
        }
    }

    /**
     * Every PIN result is passed with the same PIN error text, whatever its state.
     */
    private fun setPhoneValidationResult(input: ValidationResult) =
        binding.pinInput.setValidationResult(input, resolveString(R.string.login_pin_error))

    private fun setCountryVisibility(value: Boolean) {
        binding.countryPicker.isVisible = value
    }

    private fun setTitle(titleRes: Int) {
        binding.titleView.setLabel(titleRes)
    }
}
