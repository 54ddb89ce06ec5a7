package com.pelvevan.app.screens.auth.multiselect.register

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.featurecommon.view.CommonPickerField
import java.util.Base64
import unnamed.AdditionalInfoArgs
import unnamed.Assertions
import unnamed.BackClickAction
import unnamed.BaseViewBindingFragment
import unnamed.ChildBackHandler
import unnamed.ClickBinder
import unnamed.CloseClickAction
import unnamed.ConsentItem
import unnamed.ContinueClickAction
import unnamed.ContractDismissCallback
import unnamed.ContractOption
import unnamed.ContractPickerAction
import unnamed.ContractPickerDialog
import unnamed.ContractSelectedCallback
import unnamed.FieldKey
import unnamed.FragmentMessages
import unnamed.FragmentNavController
import unnamed.FragmentOwnerResolver
import unnamed.FragmentRegisterAdditionalInfoBinding
import unnamed.FragmentUtils
import unnamed.InfoClickAction
import unnamed.LinkClickAction
import unnamed.LinkTextBuilder
import unnamed.MarketingCheckedAction
import androidx.navigation.NavArgsLazy
import unnamed.NavigationHelper
import unnamed.PhoneRegion
import unnamed.PickerConfigs
import unnamed.RegisterViewModelFactory
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.StringResources
import unnamed.TermsCheckedAction
import unnamed.TermsInfoAction
import unnamed.ToConfirmRegistrationArgs
import unnamed.TransitionOptions
import unnamed.UnderlinelessLinkStyler
import unnamed.ValidationResult
import unnamed.ViewModelResolver
import unnamed.getDurationLabel
import unnamed.observeInFragment
import unnamed.toCode

class RegisterAdditionalInfoFragment :
    BaseViewBindingFragment<RegisterAdditionalInfoViewModel, FragmentRegisterAdditionalInfoBinding>(
        FragmentRegisterAdditionalInfoBinding::inflate
    ),
    ChildBackHandler {

    private val args: AdditionalInfoArgs by NavArgsLazy(AdditionalInfoArgs::class) {
        // Navigation arguments are required; a fragment created without arguments fails here on
        // first access to args.
        arguments ?: Assertions.fail("Fragment ", this, " has null arguments")
    }

    /**
     * NONE skips synchronization, so the view model must be read only from the main thread.
     */
    override val viewModel: RegisterAdditionalInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(
            RegisterAdditionalInfoViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            FragmentOwnerResolver.scopeOf(this),
            RegisterViewModelFactory(this, 0)
        )
    }

    /**
     * Always consumes the back event after popping this screen, so the parent does not handle it
     * again.
     */
    override fun onBackPressed(): Boolean {
        FragmentNavController.find(this).popBackStack()
        return true
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.isContinueEnabled, ::setContinueButtonState)
        observeInFragment(viewModel.contractPickerRequest, ::onShowContractPicker)
        observeInFragment(viewModel.navigation, ::onNavigate)
        observeInFragment(viewModel.events, ::onRegisterEvents)
        observeInFragment(viewModel.personalData, ::onData)
        observeInFragment(viewModel.contract, ::onContractValue)
        observeInFragment(viewModel.phoneValidation, ::setPhoneValidationResult)
        observeInFragment(viewModel.emailValidation, ::setEmailValidationResult)
        observeInFragment(viewModel.contractValidation, ::setContractValidationResult)
    }

    override fun onPause() {
        super.onPause()
        // System bars switch back to light styling whenever this screen pauses.
        FragmentUtils.applyLightSystemBars(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores form state from the view model's bundle before setupViews reads these values
        // back into the fields; phone has the current region's dial prefix stripped so the field
        // holds only the local part.
        viewModel.bundle.let { bundle ->
            bundle.personalData[FieldKey.Phone]?.let { phoneNo ->
                viewModel.phone.value = phoneNo.toString().removePrefix(PhoneRegion.current.dialPrefix())
            }
            viewModel.email.value = bundle.email
            // A consent missing from the bundle counts as not accepted.
            viewModel.marketingAccepted.value = bundle.consentData[ConsentItem.MARKETING.key] ?: false
            viewModel.privacyAccepted.value = bundle.consentData[ConsentItem.PRIVACY.key] ?: false
            viewModel.personalData.value = bundle.personalData

            // In DefaultMode the phone is fixed (its field is disabled in setupViews), so it is
            // marked valid up front instead of waiting for user edits.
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

            ClickBinder.bind(closeButton, CloseClickAction(this@RegisterAdditionalInfoFragment))
            ClickBinder.bind(backButton, BackClickAction(this@RegisterAdditionalInfoFragment))

            emailField.setListener(object : AppEditText.OnTextChangedListener {
                override fun onTextChanged(text: String, isDelete: Boolean) {
                    viewModel.also {
                        it.email.value = text.trim()
                        // Validation and the Continue state are recomputed only on deletions;
                        // plain typing just stores the trimmed text, so an error shown earlier
                        // stays until a character is removed.
                        if (isDelete) {
                            it.emailValidation.value = it.emailValidator.validate(it.email.value)
                            it.isContinueEnabled.value = it.isFormValid()
                        }
                    }
                }
            })

            val phoneField = phoneField
            emailField.setNextFocus(phoneField)

            phoneField.setListener(object : AppEditText.OnTextChangedListener {
                override fun onTextChanged(text: String, isDelete: Boolean) {
                    viewModel.also {
                        it.phone.value = text.trim()
                        if (isDelete) {
                            it.phoneValidation.value =
                                it.phoneValidator.validate(it.phone.value.toString())
                            it.isContinueEnabled.value = it.isFormValid()
                        }
                    }
                }
            })

            // In DefaultMode the disabled phone field is skipped in the focus chain by sending
            // email's next focus straight to the contract picker.
            if (args.mode == CodeMode.DefaultMode) {
                phoneField.isEnabled = false
                emailField.setNextFocus(contractPicker)
            }
            phoneField.setNextFocus(contractPicker)

            ClickBinder.bind(continueButton, ContinueClickAction(this@RegisterAdditionalInfoFragment))

            val countryPicker = countryPicker
            val context = requireContext()
            countryPicker.setConfig(
                PickerConfigs.create(
                    context,
                    StringResources.get(context, R.string.country),
                    CommonPickerField.Mode.INTERNAL,
                    0,
                    0,
                    8184
                )
            )

            contractPicker.setOnClickAction(
                ContractPickerAction(
                    this@RegisterAdditionalInfoFragment,
                    2
                )
            )

            val terms = tr(R.string.terms)
            val message = tr(R.string.consent_termsPrivacyInfo, terms)
            val messageText = SpannableStringBuilder(message)

            LinkTextBuilder.addLinks(
                messageText,
                terms,
                UnderlinelessLinkStyler(this@RegisterAdditionalInfoFragment),
                LinkClickAction(this@RegisterAdditionalInfoFragment)
            )

            ClickBinder.bind(infoIcon, InfoClickAction(this@RegisterAdditionalInfoFragment, 2))

            marketingConsent.setOnChecked(MarketingCheckedAction(this@RegisterAdditionalInfoFragment))

            termsConsent.setLabel(messageText)
            termsConsent.setOnInfoClicked(TermsInfoAction(this@RegisterAdditionalInfoFragment))
            termsConsent.setOnChecked(TermsCheckedAction(this@RegisterAdditionalInfoFragment))

            // Values are copied into views only when non-null, so a missing value leaves the
            // view's default state untouched.
            viewModel.termsAccepted.value?.let { termsConsent.setChecked(it) }
            viewModel.marketingAccepted.value?.let { marketingConsent.setChecked(it) }
            // Email and phone are pushed into the fields after their listeners are attached, so
            // setting them may call back into the view model with the same text.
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
     * The pair carries the options first and the currently selected code second, which may be null
     * when nothing is picked yet.
     */
    private fun onShowContractPicker(request: Pair<List<ContractOption>, String?>) {
        ContractPickerDialog(
            requireContext(),
            request.second,
            request.first,
            ContractSelectedCallback(this, 1),
            ContractDismissCallback(this, 2)
        ).show()
    }

    private fun onNavigate(navigation: RegisterAdditionalInfoViewModel.Navigation) {
        when (navigation) {
            RegisterAdditionalInfoViewModel.Navigation.ShowPrivacy -> {
                NavigationHelper.showPrivacy(FragmentNavController.find(this), this, null)
            }
            RegisterAdditionalInfoViewModel.Navigation.Registered -> {
                NavigationHelper.navigate(
                    FragmentNavController.find(this),
                    ToConfirmRegistrationArgs(args.mode),
                    TransitionOptions.of(SlideAnimation(SlideDirection.RIGHT, null, false))
                )
            }
            RegisterAdditionalInfoViewModel.Navigation.ShowError -> {
                FragmentMessages.showError(
                    this,
                    Base64.getEncoder().encodeToString(
                        tr(R.string.errors_someError).toByteArray(Charsets.UTF_8)
                    )
                )
            }
            is RegisterAdditionalInfoViewModel.Navigation.Unknown -> {
                // Unknown navigation shows an error with no message text.
                FragmentMessages.showError(this, null)
            }
            RegisterAdditionalInfoViewModel.Navigation.Back -> onBackPressed()
        }
    }

    private fun onRegisterEvents(event: RegisterAdditionalInfoViewModel.Event) {
        when (event) {
            RegisterAdditionalInfoViewModel.Event.ContractNotSelected -> {
                showPopupMessage(
                    R.string.common_loading,
                    getBinding().contractPicker
                )
            }
            RegisterAdditionalInfoViewModel.Event.TermsNotAccepted -> {
                showPopupMessage(
                    R.string.registerContinue_requiredSelect,
                    getBinding().termsConsent
                )
            }
        }
    }

    /**
     * Also called whenever personal data changes; the phone is stripped of the dial prefix here
     * too so both entry points put the same local number into the field.
     */
    private fun onData(state: Map<FieldKey, Any>) = with(getBinding()) {
        lastNameView.text = state[FieldKey.LastName]?.toString()
        firstNameView.text = state[FieldKey.FirstName]?.toString()
        countryView.text = state[FieldKey.Country]?.toString()
        state[FieldKey.Phone]?.toString()
            ?.removePrefix(PhoneRegion.current.dialPrefix())
            ?.let { phoneField.setValue(null, it) }
    }

    private fun onContractValue(contract: ContractOption) {
        with(getBinding()) {
            contractPicker.setSelectedValue(
                CommonPickerField.Value(
                    contract.getDurationLabel(requireContext()),
                    contract.toCode()
                )
            )
        }
    }

    private fun setPhoneValidationResult(result: ValidationResult?) {
        with(getBinding().phoneField) {
            setValidationResult(result, tr(R.string.validation_phoneFormat))
        }
    }

    private fun setEmailValidationResult(result: ValidationResult?) {
        with(getBinding().emailField) {
            setValidationResult(result, tr(R.string.validation_emailFormat))
        }
    }

    private fun setContractValidationResult(result: ValidationResult?) {
        val message = tr(
            R.string.registerContinue_requiredSelectState,
            tr(R.string.duration)
        )
        // Any input error maps to the same fixed "required" message for the duration field; Idle
        // and null both leave the picker neutral.
        val validationState: CommonPickerField.ValidationState = when (result) {
            is ValidationResult.InputErrorState -> CommonPickerField.ValidationState.Error(message)
            ValidationResult.Success -> CommonPickerField.ValidationState.Success
            ValidationResult.Idle, null -> CommonPickerField.ValidationState.Neutral
        }
        getBinding().contractPicker.setValidationState(validationState)
    }
}
