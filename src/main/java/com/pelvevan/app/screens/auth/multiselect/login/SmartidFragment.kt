/*
 * Shows a personal-code entry screen whose labels and visible parts depend on the flow mode passed
 * in its navigation arguments. Text edits, submits and button clicks go to a LoginViewModel4, and
 * the screen renders what that view model emits. observeViewModel connects the view model's
 * navigation, validation, back-visibility and title streams to the private render methods.
 * Navigation events either leave the screen or open the code screen in login or registration mode,
 * carrying the entered code.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.featurecommon.view.CommonPickerField
import unnamed.Assertions
import unnamed.BaseFragment
import unnamed.BaseScreen
import unnamed.FragmentOwnerResolver
import unnamed.FragmentSmartidBinding
import unnamed.NavigationHelper
import unnamed.PickerConfigFactory
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.SmartidBackClickHandler
import unnamed.SmartidFragmentArgs
import unnamed.SmartidLoginClickHandler
import unnamed.SmartidNextClickHandler
import unnamed.SmartidParametersProducer
import unnamed.StringResources
import unnamed.ToCodeDirections
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.ViewModelResolver
import unnamed.buildNavOptions
import unnamed.observeInFragment
import unnamed.onClick

class SmartidFragment : BaseFragment<LoginViewModel4, FragmentSmartidBinding>(FragmentSmartidBinding::inflate) {

    private val navArgs by navArgs<SmartidFragmentArgs>()

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so this is read from a single thread.
     * The view model is resolved once, from this fragment's store, creation extras and owner
     * scope, plus a SmartidParametersProducer.
     */
    override val viewModel: LoginViewModel4 by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(
            LoginViewModel4::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            FragmentOwnerResolver.scopeOf(this),
            SmartidParametersProducer(this)
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.navigationEvents, ::handleNavigation)
        observeInFragment(viewModel.result, ::setPersonalCodeValidationResult)
        observeInFragment(viewModel.backVisible, ::setCountryVisibility)
        observeInFragment(viewModel.titleRes, ::setTitle)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so the view model is told each time the screen
        // returns to the foreground.
        viewModel.onEnter()
    }

    override fun setupViews() {
        val context = requireContext()
        // The country picker always shows the fixed Lithuania label and flag.
        binding.countryPicker.config = PickerConfigFactory.create(
            context,
            StringResources.get(context, R.string.lithuania),
            CommonPickerField.Mode.INTERNAL,
            0,
            R.drawable.ic_flag_lithuania
        )

        binding.personalCodeInput.apply {
            setListener(object : AppEditText.OnTextChangedListener(this@SmartidFragment) {

                // Each edit is forwarded together with the field's current focus state, and the
                // keyboard action submits the code.
                override fun onTextChanged(value: String, hasFocus: Boolean) = viewModel.onCodeChanged(value, hasFocus)

                override fun onAction() = viewModel.submitCode()
            })

            // Pressing the keyboard's next action moves focus to the next button.
            binding.nextButton.let { next ->
                nextFocus = next
            }

            // Refills the field with a code the view model already holds, so a recreated view does
            // not come back empty.
            viewModel.code.value?.let {
                setValue(null, it)
            }
        }

        binding.backButton.onClick(SmartidBackClickHandler(this, 1))

        // Login mode labels the button login_submit. Registration and every other mode use
        // confirm, and only registration shows the registration text.
        when (navArgs.mode) {
            FlowMode.LoginFlowMode -> {
                binding.nextButton.setLabel(resolveString(R.string.login_submit))
                binding.registrationText.isVisible = false
            }
            FlowMode.RegistrationFlowMode -> {
                binding.nextButton.setLabel(resolveString(R.string.confirm))
                binding.registrationText.isVisible = true
            }
            else -> {
                binding.nextButton.setLabel(resolveString(R.string.confirm))
                binding.registrationText.isVisible = false
            }
        }

        binding.nextButton.apply {
            onClick(SmartidNextClickHandler(this@SmartidFragment, 1))
        }

        binding.closeButton.onClick(SmartidLoginClickHandler(this))

        // The registration layout is shown only in registration mode; it is set separately from
        // the registration text above.
        binding.registrationLayout.isVisible = navArgs.mode == FlowMode.RegistrationFlowMode
    }

    /**
     * The alert goes through the host activity, which must be a BaseScreen. The message key comes
     * from the exception and from whether the flow is registration.
     */
    override fun reportError(e: Throwable) {
        (activity as BaseScreen<*, *>).showAlert(
            null,
            alertType = StringResources.get(requireContext(), R.string.mobile_id_login_failed),
            message = StringResources.getStringByKey(requireContext(), viewModel.errorTranslationKeys.getErrorTranslationKey(viewModel.flowMode == FlowMode.RegistrationFlowMode, e))
        )
    }

    private fun setPersonalCodeValidationResult(result: ValidationResult) {
        // If the result is not InputErrorState, error is null and the else branch applies. So only
        // TooYoung gets the underage text, and every other state is given the date-of-birth format
        // text, which is handed to showError along with the result.
        binding.personalCodeInput.showError(result, (result as? ValidationResult.InputErrorState)?.error.let { error ->
            when (error) {
                ValidationError.TooYoung -> {
                    resolveFormattedString("player_underage")
                }
                else -> {
                    resolveString(R.string.lt_personal_code_wrong_dob_format_error)
                }
            }
        })
    }

    private fun setCountryVisibility(visible: Boolean) {
        binding.countryPicker.isVisible = visible
    }

    private fun setTitle(titleRes: Int) {
        binding.titleText.setLabel(titleRes)
    }

    /**
     * Close goes back through NavigationHelper, while Back only pops this destination. Login and
     * Register both open the code screen in AlternateMode with a right slide, differing only in
     * flow mode. Any other event calls Assertions.fail.
     */
    private fun handleNavigation(navigation: LoginViewModel4.Navigation) {
        when (navigation) {
            LoginViewModel4.Navigation.Close -> {
                NavigationHelper.navigateBack(findNavController(), this, null)
            }
            LoginViewModel4.Navigation.Back -> {
                findNavController().popBackStack()
            }
            is LoginViewModel4.Navigation.Login -> {
                NavigationHelper.navigate(findNavController(), ToCodeDirections(CodeMode.AlternateMode, FlowMode.LoginFlowMode, navigation.code), buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
            }
            is LoginViewModel4.Navigation.Register -> {
                NavigationHelper.navigate(findNavController(), ToCodeDirections(CodeMode.AlternateMode, FlowMode.RegistrationFlowMode, navigation.code), buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))
            }
            else -> {
                Assertions.fail()
            }
        }
    }
}
