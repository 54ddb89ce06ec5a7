/*
 * Collects email, phone, contract period and consents for phone registration. Each edit goes into
 * the shared PhoneRegisterViewModel, and the fragment draws that view model's observed values and
 * events back onto its views. onViewCreated fills the view model from its bundle, setupViews wires
 * the listeners and copies the current values into the fields, and observeViewModel connects each
 * stream to a render method. Text edits re-run validation only when isDelete is true, while
 * consent and contract choices recompute isContinueEnabled through isFormValid. Continue runs
 * registerSubmit, and the Registered event moves on to confirmation in the same mode.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.featurecommon.view.CommonPickerField
import org.koin.core.parameter.parametersOf
import unnamed.AdditionalInfoArgs
import unnamed.AppSettings
import unnamed.Assertions
import unnamed.BaseViewBindingFragment
import unnamed.ChildBackHandler
import unnamed.ClickBinder
import unnamed.CodedText
import unnamed.ConsentItem
import unnamed.CountryPickerDialog
import unnamed.FieldKey
import unnamed.FragmentNavController
import unnamed.FragmentOwnerResolver
import unnamed.FragmentRegisterAdditionalInfoBinding
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import unnamed.LinkTextBuilder
import unnamed.NavigationHelper
import unnamed.Navigator
import unnamed.PickerConfigFactory
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.StringResources
import unnamed.TermsData
import unnamed.ToConfirmRegistrationArgs
import unnamed.UnderlinelessLinkStyler
import unnamed.ValidationResult
import unnamed.ViewModelResolver
import unnamed.WebViewDirections
import unnamed.hideKeyboard
import unnamed.buildNavOptions
import unnamed.closeScreen
import unnamed.code
import unnamed.launchFlowWithDefaults
import unnamed.navigateSafe
import unnamed.observeInFragment

class RegisterAdditionalInfoFragment :
    BaseViewBindingFragment<PhoneRegisterViewModel, FragmentRegisterAdditionalInfoBinding>(
        FragmentRegisterAdditionalInfoBinding::inflate
    ),
    ChildBackHandler {

    /**
     * Navigation arguments are read lazily on first use, and null arguments end in Assertions.fail
     * instead of a default.
     */
    private val args: AdditionalInfoArgs by NavArgsLazy(AdditionalInfoArgs::class) {
        arguments ?: Assertions.fail("Fragment ", this, " has null arguments")
    }

    /**
     * The view model gets args.mode as its parameter, so the arguments must be readable when it is
     * first touched. The NONE lazy mode adds no locking, so the view model is expected to be
     * reached from a single thread.
     */
    override val viewModel: PhoneRegisterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(
            PhoneRegisterViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            FragmentOwnerResolver.scopeOf(this),
            { parametersOf(args.mode) }
        )
    }

    /**
     * Pops one back-stack entry and returns true so the press counts as handled; backButton clicks
     * come here too.
     */
    override fun handleBackPress(): Boolean {
        FragmentNavController.find(this).popBackStack()
        return true
    }

    /**
     * countrySelection carries the list of periods plus the current one and opens the period
     * dialog; the other streams repaint the button, fields and validation states or react to
     * navigation events.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.isContinueEnabled, ::setContinueButtonState)
        observeInFragment(viewModel.countrySelection, ::onShowContractPicker)
        observeInFragment(viewModel.events, ::onNavigate)
        observeInFragment(viewModel.personalData, ::onData)
        observeInFragment(viewModel.contract, ::onContractValue)
        observeInFragment(viewModel.phoneValidation, ::setPhoneValidationResult)
        observeInFragment(viewModel.emailValidation, ::setEmailValidationResult)
        observeInFragment(viewModel.codeValidation, ::setContractValidationResult)
    }

    override fun onPause() {
        super.onPause()
        // The soft keyboard is hidden whenever this screen pauses.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The phone number is stored without the configured prefix, so if the prefix were P, the
        // value P555 becomes 555.
        viewModel.bundle.let { bundle ->
            bundle.personalData[FieldKey.Phone]?.let { phoneNo ->
                viewModel.phone.value = phoneNo.toString().removePrefix(AppSettings.phonePrefix())
            }
            viewModel.email.value = bundle.email
            // A missing consent entry counts as not accepted.
            viewModel.marketingAccepted.value = bundle.consentData[ConsentItem.Marketing] ?: false
            viewModel.privacyAccepted.value = bundle.consentData[ConsentItem.Privacy] ?: false
            // Setting personalData also triggers onData, which writes the stripped phone number
            // into the phone field again.
            viewModel.personalData.value = bundle.personalData

            // In DefaultMode the phone is marked valid up front, which fits the phone field being
            // disabled in setupViews.
            if (viewModel.mode == CodeMode.DefaultMode) {
                viewModel.phoneValidation.value = ValidationResult.Success
            }
        }
    }

    override fun setupViews() {
        with(getBinding()) {
            val continueButton = continueButton
            val marketingConsent = marketingConsent
            val contractPicker = contractPicker
            val termsConsent = termsConsent

            ClickBinder.bind(closeButton) { findNavController().closeScreen(this@RegisterAdditionalInfoFragment) }
            ClickBinder.bind(backButton) { handleBackPress() }

            // The email is trimmed before it is stored. Validation and the continue state update
            // only on deletions, so typing new characters stores the text without checking it.
            emailField.setListener(object : AppEditText.OnTextChangedListener(this@RegisterAdditionalInfoFragment) {
                override fun onTextChanged(text: String, isDelete: Boolean) {
                    viewModel.also {
                        it.email.value = text.trim()
                        if (isDelete) {
                            it.emailValidation.value = it.emailValidator.validate(it.email.value)
                            it.isContinueEnabled.value = it.isFormValid()
                        }
                    }
                }
            })

            val phoneField = phoneField
            // Focus order is email, phone, then contract picker.
            emailField.nextFocus = phoneField

            phoneField.setListener(object : AppEditText.OnTextChangedListener(this@RegisterAdditionalInfoFragment) {
                override fun onTextChanged(text: String, isDelete: Boolean) {
                    viewModel.also {
                        it.phone.value = text.trim()
                        if (isDelete) {
                            it.phoneValidation.value =
                                it.phoneFormatter.validate(it.phone.value.toString())
                            it.isContinueEnabled.value = it.isFormValid()
                        }
                    }
                }
            })

            // With the phone field disabled, focus moves from email straight to the contract
            // picker.
            if (args.mode == CodeMode.DefaultMode) {
                phoneField.isEnabled = false
                emailField.nextFocus = contractPicker
            }
            phoneField.nextFocus = contractPicker

            // registerSubmit runs inside launchFlowWithDefaults, which gets the
            // progress-visibility and error-dialog callbacks; success is reported through the
            // Registered event.
            ClickBinder.bind(continueButton) {
                viewModel.launchFlowWithDefaults(viewModel::setGlobalProgressVisibility, viewModel::showErrorDialog) { viewModel.registerSubmit() }
            }

            val countryPicker = countryPicker
            val context = requireContext()
            // The country picker is only configured here; no selection handler is attached.
            countryPicker.setConfig(
                PickerConfigFactory.create(
                    context,
                    StringResources.get(context, R.string.country),
                    CommonPickerField.Mode.INTERNAL
                )
            )

            // Asks for the dialog with every TermsData entry, preselecting the chosen contract or
            // Year10 when none is chosen.
            contractPicker.setOnClickAction {
                viewModel.countrySelection.post(TermsData.entries to (viewModel.contract.value ?: TermsData.Year10))
            }

            // The terms word is put into the consent sentence, and LinkTextBuilder then turns that
            // word in the text into a link that posts ShowTerms.
            val terms = resolveString(R.string.terms)
            val message = resolveString(R.string.consent_termsPrivacyInfo, terms)
            val messageText = SpannableStringBuilder(message)

            LinkTextBuilder.apply(
                messageText,
                terms,
                { UnderlinelessLinkStyler(this@RegisterAdditionalInfoFragment).invoke(it) }
            ) { viewModel.events.post(PhoneRegisterViewModel.Event.ShowTerms) }

            ClickBinder.bind(infoIcon) { viewModel.events.post(PhoneRegisterViewModel.Event.ShowPrivacy) }

            marketingConsent.onChecked = { viewModel.marketingAccepted.value = it }

            termsConsent.setLabel(messageText)
            // One checkbox sets both terms and privacy acceptance, then re-checks whether the form
            // can continue.
            termsConsent.onChecked = {
                viewModel.termsAccepted.value = it
                viewModel.privacyAccepted.value = it
                viewModel.isContinueEnabled.value = viewModel.isFormValid()
            }

            // Runs after the listeners are set, so the views show whatever the view model already
            // holds when the view is rebuilt.
            viewModel.termsAccepted.value?.let { termsConsent.setChecked(it) }
            viewModel.marketingAccepted.value?.let { marketingConsent.setChecked(it) }
            viewModel.email.value?.let { emailField.setValue(null, it) }
            viewModel.phone.value?.let { phoneField.setValue(null, it.toString()) }

            continueButton.visibility = View.VISIBLE
        }
    }

    private fun setContinueButtonState(enabled: Boolean) {
        with(getBinding().continueButton) {
            setValid(enabled)
        }
    }

    /**
     * The options are built in the same order as request.first, so one index works in both lists.
     * If the current contract is at index 2, options[2] is preselected, and a pick maps back
     * through the same index.
     */
    private fun onShowContractPicker(request: Pair<List<TermsData>, TermsData>) {
        val context = requireContext()
        val options = request.first.map { CodedText(it.code, it.getDurationLabel(context)) }
        CountryPickerDialog(
            context,
            options[request.first.indexOf(request.second)],
            options,
            { picked ->
                viewModel.contract.value = request.first[options.indexOf(picked)]
                // A pick always counts as a valid selection and clears any earlier error.
                viewModel.codeValidation.value = ValidationResult.Success
                viewModel.isContinueEnabled.value = viewModel.isFormValid()
            },
            { if (viewModel.contract.value == null) viewModel.codeValidation.value = ValidationResult.Invalid(null) }
        ).show()
    }

    /**
     * ShowPrivacy and ShowTerms open web pages, Registered goes to confirmation with the current
     * mode, and ShowError reports a generic message.
     */
    private fun onNavigate(navigation: PhoneRegisterViewModel.Event) {
        when (navigation) {
            PhoneRegisterViewModel.Event.ShowPrivacy -> openPage(Navigator().privacyPolicyData)
            PhoneRegisterViewModel.Event.ShowTerms -> openPage(Navigator().termsWebViewData)
            PhoneRegisterViewModel.Event.Registered -> {
                NavigationHelper.navigate(
                    FragmentNavController.find(this),
                    ToConfirmRegistrationArgs(args.mode),
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false))
                )
            }
            PhoneRegisterViewModel.Event.ShowError -> reportError(IllegalStateException(resolveString(R.string.errors_someError)))
            is PhoneRegisterViewModel.Event.Custom -> {
                // Custom events are reported as an error with no message.
                reportError(IllegalStateException())
            }
        }
    }

    /**
     * Name and country labels show null when their key is missing; the phone is stripped of the
     * prefix and written only when present.
     */
    private fun onData(state: Map<FieldKey, Any?>) = with(getBinding()) {
        lastNameView.text = state[FieldKey.LastName]?.toString()
        firstNameView.text = state[FieldKey.FirstName]?.toString()
        countryView.text = state[FieldKey.Country]?.toString()
        state[FieldKey.Phone]?.toString()
            ?.removePrefix(AppSettings.phonePrefix())
            ?.let { phoneField.setValue(null, it) }
    }

    /**
     * The picker shows the period's label together with its code.
     */
    private fun onContractValue(contract: TermsData) {
        with(getBinding()) {
            contractPicker.setSelectedValue(
                CommonPickerField.Value(
                    contract.getDurationLabel(requireContext()),
                    contract.code
                )
            )
        }
    }

    /** The contract period's name. */
    private fun TermsData.getDurationLabel(context: android.content.Context): String = StringResources.get(
        context,
        when (this) {
            // The when has no else branch, so every TermsData entry needs its own string here.
            TermsData.Year1 -> R.string.contract_period_1
            TermsData.Year2 -> R.string.contract_period_2
            TermsData.Year10 -> R.string.contract_period_10
        }
    )

    /** A page in the sign-in flow's web view. */
    private fun openPage(page: InternalWebViewData) =
        findNavController().navigateSafe(WebViewDirections(page), buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)))

    /**
     * The phone field gets the format message to show when the result is an error.
     */
    private fun setPhoneValidationResult(result: ValidationResult?) {
        with(getBinding().phoneField) {
            setValidationResult(result, resolveString(R.string.validation_phoneFormat))
        }
    }

    private fun setEmailValidationResult(result: ValidationResult?) {
        with(getBinding().emailField) {
            setValidationResult(result, resolveString(R.string.validation_emailFormat))
        }
    }

    private fun setContractValidationResult(result: ValidationResult?) {
        // The error text fills the required-selection template with the word for duration.
        val message = resolveString(
            R.string.registerContinue_requiredSelectState,
            resolveString(R.string.duration)
        )
        // Any InputErrorState shows the required-selection error, Success marks the picker valid,
        // and null or any other result leaves it idle.
        val validationState: CommonPickerField.ValidationState = when (result) {
            is ValidationResult.InputErrorState -> CommonPickerField.ValidationState.Error(message)
            ValidationResult.Success -> CommonPickerField.ValidationState.Success
            else -> CommonPickerField.ValidationState.Idle
        }
        getBinding().contractPicker.setValidationState(validationState)
    }
}
