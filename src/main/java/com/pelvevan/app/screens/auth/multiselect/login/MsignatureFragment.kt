package com.pelvevan.app.screens.auth.multiselect.login

import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.FragmentMsignatureBinding
import unnamed.ModeFragmentArgs
import unnamed.NavigationAnimation
import unnamed.PickerFieldConfig
import unnamed.SlideDirection
import unnamed.ToCodeDestination
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.bindAction
import unnamed.closeFlow
import unnamed.gone
import unnamed.localizedMessage
import unnamed.localizedString
import unnamed.navController
import unnamed.navOptionsOf
import unnamed.navigate
import unnamed.observeInFragment
import unnamed.visible
import unnamed.visibleIf

/** Страница ввода номера телефона */
internal class MsignatureFragment :
    BaseViewBindingFragment<MsignatureViewModel, FragmentMsignatureBinding>(
        FragmentMsignatureBinding::inflate
    ) {
    /**
     * Supplies the flow mode that picks the view model parameters, the button label and the
     * registration layout visibility, so it must be readable before the view model is first
     * touched.
     */
    private val navArgs: ModeFragmentArgs by navArgs()

    /**
     * The view model is created with navArgs.mode, so a different mode needs a new view model
     * instance rather than reuse of this one.
     */
    override val viewModel: MsignatureViewModel by viewModel(parameters = { parametersOf(navArgs.mode) })

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(this, viewModel.events, ::handleNavigation)

        // The phone field's result goes through setPersonalCodeValidationResult and the PIN
        // field's through setPhoneValidationResult; the names are swapped, so follow the bound
        // input, not the function name.
        observeInFragment(this, viewModel.phoneValidation, ::setPersonalCodeValidationResult)
        observeInFragment(this, viewModel.pinValidation, ::setPhoneValidationResult)

        observeInFragment(this, viewModel.showBack, ::setCountryVisibility)
        observeInFragment(this, viewModel.titleRes, ::setTitle)
    }

    override fun onResume() {
        super.onResume()
        // Touches the lazily created view model
        viewModel
    }

    override fun setupViews() {
        binding.countryPicker.setConfig(
            PickerFieldConfig.create(
                requireContext(),
                R.string.login_country_code,
                R.drawable.btn_flag_lv_selector
            )
        )

        binding.prefixPicker.setConfig(PickerFieldConfig.create(requireContext(), R.string.login_country_prefix, 0))

        val phoneInputRoot = binding.phoneInput.apply {
            setListener(object : AppEditText.OnTextChangedListener {
                override fun onTextChanged(text: String, viaUser: Boolean) {
                    with(viewModel) {
                        phoneNumber.value = text
                        if (viaUser) {
                            // Validation runs only on user edits, so text set by restoreText or
                            // other code never shows an error until the user types.
                            phoneValidation.value = phoneValidator.validate(text)
                        }
                    }
                }
            })
        }

        val pinRoot = binding.pinInput.apply {
            phoneInputRoot.setNextFocus(this)
            setListener(object : AppEditText.OnTextChangedListener {
                override fun onTextChanged(text: String, viaUser: Boolean) {
                    with(viewModel) {
                        pinCode.value = text
                        if (viaUser) {
                            pinValidation.value = pinFormatter.validate(text)
                        }
                    }
                }

                override fun onImeAction() {
                    viewModel.requestPin()
                }
            })
        }

        binding.continueButton.apply {
            pinRoot.setNextFocus(this)
        }

        // Text is restored after the listeners are attached, so the view model values are echoed
        // back without validation because viaUser is false for restores.
        viewModel.phoneNumber.value?.let { phoneInputRoot.restoreText(null, it) }
        viewModel.pinCode.value?.let { pinRoot.restoreText(null, it) }

        binding.backButton.bindAction { viewModel.onBackClicked() }
        // Any mode other than login or registration still gets the register label but hides the
        // registration layout.
        val continueButtonTitle = when (navArgs.mode) {
            FlowMode.LoginFlowMode -> {
                binding.registrationLayout.gone()
                resolveString(R.string.login_button)
            }

            FlowMode.RegistrationFlowMode -> {
                binding.registrationLayout.visible()
                resolveString(R.string.register_button)
            }

            else -> {
                binding.registrationLayout.gone()
                resolveString(R.string.register_button)
            }
        }

        binding.continueButton.setLabel(continueButtonTitle)
        binding.continueButton.bindAction {
            viewModel.requestPin()
        }

        binding.closeButton.bindAction { viewModel.onCloseClicked() }

        binding.registrationNotice.visibleIf(navArgs.mode == FlowMode.RegistrationFlowMode)
    }

    override fun reportError(e: Throwable) {
        val screen = activity as BaseScreen
        val title = localizedString(requireContext(), R.string.error_dialog_title)
        val message = localizedMessage(
            requireContext(),
            viewModel.errorMapper.map(viewModel.flowMode == FlowMode.RegistrationFlowMode, e)
        )
        // The alert depends on the hosting activity being a BaseScreen; a different host throws a
        // ClassCastException here.
        screen.showAlert(null, message, title)
    }

    private fun handleNavigation(actable: MsignatureViewModel.Navigation) {
        when (actable) {
            // Close leaves the whole flow, while back only pops this screen off the stack.
            MsignatureViewModel.Navigation.CloseAction -> navController.closeFlow(this, null)
            MsignatureViewModel.Navigation.BackAction -> navController.popBackStack()

            is MsignatureViewModel.Navigation.LoginAction ->
                navController.navigate(
                    ToCodeDestination(
                        CodeMode.DefaultMode,
                        FlowMode.LoginFlowMode,
                        actable.code
                    ),
                    navOptionsOf(NavigationAnimation(SlideDirection.RIGHT, null, false))
                )

            is MsignatureViewModel.Navigation.RegisterAction ->
                navController.navigate(
                    ToCodeDestination(
                        CodeMode.DefaultMode,
                        FlowMode.RegistrationFlowMode,
                        actable.code
                    ),
                    navOptionsOf(NavigationAnimation(SlideDirection.RIGHT, null, false)),
                )
        }
    }

    private fun setPersonalCodeValidationResult(input: ValidationResult) {
        // Only an input error with code Underage gets the dedicated message; every other result,
        // including valid states, is passed with the generic phone error text.
        when ((input as? ValidationResult.InputErrorState)?.code) {
            ValidationError.Underage ->
                binding.phoneInput.setValidationResult(
                    input,
                    resolveFormattedString("player_underage")
                )

            else -> binding.phoneInput.setValidationResult(input, resolveString(R.string.login_phone_error))
        }
    }

    private fun setPhoneValidationResult(input: ValidationResult) =
        binding.pinInput.setValidationResult(input, resolveString(R.string.login_pin_error))

    private fun setCountryVisibility(value: Boolean) {
        binding.countryPicker.visibleIf(value)
    }

    /**
     * Expects a string resource id, not literal text.
     */
    private fun setTitle(titleRes: Int) {
        binding.titleView.setLabel(titleRes)
    }
}
