package com.pelvevan.app.screens.auth.multiselect.register

import actions.BackClickAction
import actions.CloseClickAction
import actions.ConsentCheckedListener
import actions.ContinueClickAction
import actions.ContractClickAction
import actions.ContractDismissListener
import actions.ContractExplanationClickAction
import actions.ContractSelectListener
import actions.DateOfBirthClickAction
import actions.DateOfBirthDismissListener
import actions.FirstnameListener
import actions.GenderCheckedListener
import actions.LastnameListener
import actions.NavigateToPage
import actions.PersonalCodeListener
import actions.TermsLinkSpan
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import base.BaseFragment
import clicks.bindClick
import com.pelvevan.app.databinding.FragmentRegisterPersonalInfoBinding
import com.pelvevan.domain.models.auth.ContractOptions
import com.pelvevan.domain.models.auth.titleResId
import com.pelvevan.domain.models.user.Gender
import com.pelvevan.featurecommon.view.CommonPickerField
import com.pelvevan.utils.model.validator.ValidationFailReason
import com.pelvevan.utils.model.validator.ValidationResult
import dialogs.SelectionDialog
import helpers.PickerHelpers
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Base64
import lt.betsafe.casino.R
import navigation.NavigationAnimation
import navigation.ScreenAnimation
import navigation.navigateHome
import pickers.PickerConfigs
import utils.DialogHelper
import utils.SpanHelper
import utils.observe
import utils.trackLoading
import viewmodel.getViewModel

class RegisterPersonalInfoFragment : BaseFragment<RegisterPersonalInfoViewModel, FragmentRegisterPersonalInfoBinding>(
    FragmentRegisterPersonalInfoBinding::inflate
) {

    /**
     * The view model is created on first access and kept for the fragment's lifetime; synchronized
     * lazy access makes sure only one instance is created.
     */
    override val viewModel: RegisterPersonalInfoViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(this, RegisterPersonalInfoViewModel::class, null)
    }

    /**
     * Open dialogs are dismissed on pause so a picker or selection dialog never outlives the
     * visible screen and calls back into a paused fragment.
     */
    override fun onPause() {
        super.onPause()
        DialogHelper.dismissAll(this)
    }

    /**
     * load() runs on every resume, not only on first creation, so the form state is refreshed each
     * time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.continueButtonEnabled, ::setContinueButtonState)
        observe(viewModel.dateOfBirthEnabled, ::setDateOfBirthState)
        observe(viewModel.contractPickerEvents, ::onShowContractPicker)
        observe(viewModel.dateOfBirthPickerEvents, ::onShowDateOfBirthPicker)
        observe(viewModel.navigationEvents, ::onNavigate)
        observe(viewModel.registerEvents, ::onRegisterEvents)

        observe(viewModel.contractValue, ::onContractValue)
        observe(viewModel.dateOfBirthValue, ::onDateOfBirthValue)
        observe(viewModel.genderValue, ::onGenderValue)
        observe(viewModel.lastnameValue, ::onLastnameValue)
        observe(viewModel.firstnameValue, ::onFirstnameValue)
        observe(viewModel.personalCodeValue, ::onPersonalCodeValue)
        observe(viewModel.termsSelected, ::onTermsSelected)
        observe(viewModel.lastnameValidation, ::setLastnameValidationResult)
        observe(viewModel.firstnameValidation, ::setFirstnameValidationResult)
        observe(viewModel.contractValidation, ::setContractValidationResult)
        observe(viewModel.personalCodeValidation, ::setPersonalCodeValidationResult)
        observe(viewModel.dateOfBirthValidation, ::setDateOfBirthValidationResult)
    }

    override fun setupViews() {
        binding.apply {
            closeButton.bindClick(CloseClickAction(this@RegisterPersonalInfoFragment))
            backButton.bindClick(BackClickAction(this@RegisterPersonalInfoFragment))

            dateOfBirthPicker.apply {
                config = PickerConfigs.create(requireContext(), R.string.date_of_birth, 0)
                onClickAction = DateOfBirthClickAction(this@RegisterPersonalInfoFragment)
            }

            firstnameEditText.apply {
                listener = FirstnameListener(this@RegisterPersonalInfoFragment)
                nextFocus = lastnameEditText
            }

            lastnameEditText.apply {
                listener = LastnameListener(this@RegisterPersonalInfoFragment)
                nextFocus = personalCodeEditText
            }

            personalCodeEditText.apply {
                listener = PersonalCodeListener(this@RegisterPersonalInfoFragment)
                nextFocus = contractPicker
            }

            continueButton.bindClick(ContinueClickAction(this@RegisterPersonalInfoFragment))
            contractPicker.apply {
                config = PickerConfigs.create(requireContext(), R.string.open_ended_contract, 0)
                onClickAction = ContractClickAction(this@RegisterPersonalInfoFragment)
            }

            radioGroup.setOnCheckedChangeListener(GenderCheckedListener(this@RegisterPersonalInfoFragment))

            val tosTitle = getString(R.string.register_consent_betting_terms_of_use)
            val text = SpanHelper.buildSpannable(
                text = getString(R.string.register_consent_terms_template_one_option, tosTitle),
                spans = TermsLinkSpan(this@RegisterPersonalInfoFragment, tosTitle)
            )

            contractExplanation.bindClick(ContractExplanationClickAction(this@RegisterPersonalInfoFragment))
            termsAndPrivacyPolicyConsent.apply {
                setLabel(text)
                setOnInfoClicked(viewModel::onTermsInfoClicked)
                setOnChecked(ConsentCheckedListener(this@RegisterPersonalInfoFragment))
            }

            // The consent box is set from the current value at view creation, so a recreated view
            // shows the stored choice before any observer update arrives.
            viewModel.termsSelected.value?.let {
                termsAndPrivacyPolicyConsent.setChecked(it)
            }

            // restore field values
            viewModel.firstnameValue.value?.let {
                firstnameEditText.setValue(data = null, value = it)
            }
            viewModel.lastnameValue.value?.let {
                lastnameEditText.setValue(data = null, value = it)
            }
            viewModel.personalCodeValue.value?.let {
                personalCodeEditText.setValue(data = null, value = it)
            }
            // The continue button tracks loading state, which is set up after all of its listeners
            // are bound.
            continueButton.trackLoading()
        }
    }

    private fun setContinueButtonState(enabled: Boolean) {
        binding.continueButton.setValid(enabled)
    }

    private fun setDateOfBirthState(enabled: Boolean) {
        binding.dateOfBirthPicker.setEnabled(enabled)
    }

    /**
     * The event holds the available contract options first and the currently selected option
     * second; the second may be null when nothing has been chosen yet.
     */
    private fun onShowContractPicker(event: Pair<List<ContractOptions>, ContractOptions?>) {
        SelectionDialog(
            context = requireContext(),
            selectedItem = event.second,
            items = event.first,
            onSelect = ContractSelectListener(this),
            onDismiss = ContractDismissListener(this)
        ).show()
    }

    /**
     * The event gives the allowed date range as the minimum date first and the maximum date
     * second.
     */
    private fun onShowDateOfBirthPicker(event: Pair<ZonedDateTime, ZonedDateTime>) {
        DialogHelper.showDatePicker(
            fragment = this,
            minDate = event.first,
            maxDate = event.second,
            callback = DateOfBirthDismissListener(this)
        )
    }

    private fun onNavigate(event: RegisterPersonalInfoViewModel.Navigation) {
        when (event) {
            RegisterPersonalInfoViewModel.Navigation.Back -> {
                findNavController().popBackStack()
            }

            RegisterPersonalInfoViewModel.Navigation.Home -> {
                findNavController().navigateHome(this, null)
            }

            is RegisterPersonalInfoViewModel.Navigation.Dashboard -> {
                findNavController().navigateHome(this, null)
            }

            is RegisterPersonalInfoViewModel.Navigation.ShowEmptyMessage -> {
                PickerHelpers.showEncodedContent(this, null)
            }

            // The terms response text is Base64 encoded before it is handed to showEncodedContent,
            // which takes encoded content; the ShowEmptyMessage branch passes null instead.
            RegisterPersonalInfoViewModel.Navigation.ShowTermsResponse -> {
                val response = Base64.getEncoder().encodeToString(
                    getString(R.string.register_consent_terms_response).toByteArray()
                )

                PickerHelpers.showEncodedContent(this, response)
            }

            is RegisterPersonalInfoViewModel.Navigation.SwitchPage -> {
                findNavController().navigate(
                    NavigateToPage(event.page),
                    navOptions(
                        NavigationAnimation(ScreenAnimation.RIGHT)
                    )
                )
            }
        }
    }

    /**
     * Each explanation is anchored to the field it explains: the contract picker for the contract
     * text, and the consent box for the promotional text.
     */
    private fun onRegisterEvents(event: RegisterPersonalInfoViewModel.Event) {
        when (event) {
            RegisterPersonalInfoViewModel.Event.ContractExplanation -> {
                with(binding.contractPicker) {
                    showExplanation(R.string.contract_explanation, this)
                }
            }

            RegisterPersonalInfoViewModel.Event.PromotionalExplanation -> {
                with(binding.termsAndPrivacyPolicyConsent) {
                    showExplanation(R.string.promotional_explanation, this)
                }
            }
        }
    }

    private fun onContractValue(value: ContractOptions) {
        binding.contractPicker.setSelectedValue(
            CommonPickerField.SelectedValue(
                label = PickerHelpers.getContractLabel(value, requireContext()),
                data = value.titleResId()
            )
        )
    }

    /**
     * A null date of birth is ignored, so the picker keeps its previous label instead of being
     * cleared.
     */
    private fun onDateOfBirthValue(value: ZonedDateTime?) {
        value?.let {
            binding.dateOfBirthPicker.setSelectedValue(
                CommonPickerField.SelectedValue(
                    label = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(it.withZoneSameInstant(ZoneId.systemDefault())),
                    data = it
                )
            )
        }
    }

    /**
     * Any value other than Female or Male, null included, checks -1, which clears every radio
     * button in the group.
     */
    private fun onGenderValue(value: Gender?) {
        with(binding.radioGroup) {
            check(
                when(value) {
                    Gender.Female -> R.id.femaleRadioButton
                    Gender.Male -> R.id.maleRadioButton
                    else -> -1
                }
            )
        }
    }

    private fun onLastnameValue(value: String?) {
        value?.let {
            binding.lastnameEditText.setValue(data = null, value = it)
        }
    }

    private fun onFirstnameValue(value: String?) {
        value?.let {
            binding.firstnameEditText.setValue(data = null, value = it)
        }
    }

    private fun onPersonalCodeValue(value: String?) {
        value?.let {
            binding.personalCodeEditText.setValue(data = null, value = it)
        }
    }

    private fun onTermsSelected(value: Boolean) {
        binding.termsAndPrivacyPolicyConsent.setChecked(value)
    }

    private fun setLastnameValidationResult(result: ValidationResult) {
        with(binding.lastnameEditText) {
            setValidation(
                result = result,
                invalidMessage = getString(R.string.validation_last_name)
            )
        }
    }

    private fun setFirstnameValidationResult(result: ValidationResult) {
        with(binding.firstnameEditText) {
            setValidation(
                result = result,
                invalidMessage = getString(R.string.validation_first_name)
            )
        }
    }

    /**
     * The contract and date of birth pickers share one "required" message template, filled with
     * that field's own title.
     */
    private fun setContractValidationResult(result: ValidationResult) {
        binding.contractPicker.setValidationState(
            PickerHelpers.toValidationState(
                validationResult = result,
                invalidMessage = getString(
                    R.string.validation_common_required,
                    getString(R.string.open_ended_contract)
                )
            )
        )
    }

    /**
     * Only an Invalid result gets a message: TooYoung has its own text, every other reason uses
     * the generic personal code message, and valid or other results pass null.
     */
    private fun setPersonalCodeValidationResult(result: ValidationResult) {
        binding.personalCodeEditText.setValidation(
            result = result,
            invalidMessage = when(result) {
                is ValidationResult.Invalid -> {
                    when(result.reason) {
                        ValidationFailReason.TooYoung -> getString(R.string.validation_full_ssn_too_young)
                        else -> getString(R.string.validation_full_ssn)
                    }
                }

                else -> null
            }
        )
    }

    private fun setDateOfBirthValidationResult(result: ValidationResult) {
        binding.dateOfBirthPicker.setValidationState(
            PickerHelpers.toValidationState(
                validationResult = result,
                invalidMessage = getString(
                    R.string.validation_common_required,
                    getString(R.string.date_of_birth)
                )
            )
        )
    }
}
