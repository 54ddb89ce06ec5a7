/*
 * Runs the personal-information step of a registration flow. The fragment subscribes to the view
 * model's flags, events, field values and validation results, and turns each one into widget
 * state, dialogs or navigation. In the other direction, `setupViews` hands clicks, text changes
 * and check changes to small action and listener objects that are built with this fragment.
 * Because `setupViews` also copies the view model's current values back into the fields, the
 * inputs survive view recreation. The view model is reloaded on every resume, and dialogs opened
 * through `DialogHelper` are dismissed on every pause.
 */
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
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentRegisterPersonalInfoBinding
import com.pelvevan.featurecommon.view.CommonPickerField
import helpers.PickerHelpers
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Base64
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.ClickBinder
import unnamed.CodedText
import unnamed.CountryPickerDialog
import unnamed.Gender
import unnamed.LinkTextBuilder
import unnamed.PickerConfigFactory
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.TermsData
import unnamed.ValidationError as ValidationFailReason
import unnamed.ValidationResult
import unnamed.buildNavOptions
import unnamed.closeScreen
import unnamed.code
import unnamed.observeInFragment
import utils.DialogHelper

class RegisterPersonalInfoFragment : BaseFragment<RegisterPersonalInfoViewModel, FragmentRegisterPersonalInfoBinding>(
    FragmentRegisterPersonalInfoBinding::inflate
) {

    /**
     * Supplied by Koin through the `viewModel()` delegate, so one instance is created lazily and
     * kept for this fragment across view recreation.
     */
    override val viewModel: RegisterPersonalInfoViewModel by viewModel()

    override fun onPause() {
        super.onPause()
        // Closes every dialog tracked by `DialogHelper` for this fragment, so a contract or date
        // picker does not stay open while the screen is paused.
        DialogHelper.dismissAll(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, not only the first time, so the data is loaded
        // again after returning from another screen.
        viewModel.load()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The first six subscriptions drive enablement and one-off events such as pickers,
        // navigation and explanations, and the rest mirror field values and per-field validation
        // into the widgets.
        observeInFragment(viewModel.continueButtonEnabled, ::setContinueButtonState)
        observeInFragment(viewModel.dateOfBirthEnabled, ::setDateOfBirthState)
        observeInFragment(viewModel.contractPickerEvents, ::onShowContractPicker)
        observeInFragment(viewModel.dateOfBirthPickerEvents, ::onShowDateOfBirthPicker)
        observeInFragment(viewModel.navigationEvents, ::onNavigate)
        observeInFragment(viewModel.registerEvents, ::onRegisterEvents)

        observeInFragment(viewModel.contractValue, ::onContractValue)
        observeInFragment(viewModel.dateOfBirthValue, ::onDateOfBirthValue)
        observeInFragment(viewModel.genderValue, ::onGenderValue)
        observeInFragment(viewModel.lastnameValue, ::onLastnameValue)
        observeInFragment(viewModel.firstnameValue, ::onFirstnameValue)
        observeInFragment(viewModel.personalCodeValue, ::onPersonalCodeValue)
        observeInFragment(viewModel.termsSelected, ::onTermsSelected)
        observeInFragment(viewModel.lastnameValidation, ::setLastnameValidationResult)
        observeInFragment(viewModel.firstnameValidation, ::setFirstnameValidationResult)
        observeInFragment(viewModel.contractValidation, ::setContractValidationResult)
        observeInFragment(viewModel.personalCodeValidation, ::setPersonalCodeValidationResult)
        observeInFragment(viewModel.dateOfBirthValidation, ::setDateOfBirthValidationResult)
    }

    override fun setupViews() {
        binding.apply {
            ClickBinder.bind(closeButton, CloseClickAction(this@RegisterPersonalInfoFragment))
            ClickBinder.bind(backButton, BackClickAction(this@RegisterPersonalInfoFragment))

            // The date-of-birth picker uses `INTERNAL` mode, and a click only notifies
            // `DateOfBirthClickAction`; the dialog itself opens later through
            // `dateOfBirthPickerEvents`.
            dateOfBirthPicker.apply {
                config = PickerConfigFactory.create(requireContext(), getString(R.string.date_of_birth), CommonPickerField.Mode.INTERNAL)
                setOnClickAction(DateOfBirthClickAction(this@RegisterPersonalInfoFragment))
            }

            firstnameEditText.apply {
                setListener(FirstnameListener(this@RegisterPersonalInfoFragment))
                // `nextFocus` links the inputs in order, first name, then last name, then personal
                // code, then the contract picker.
                nextFocus = lastnameEditText
            }

            lastnameEditText.apply {
                setListener(LastnameListener(this@RegisterPersonalInfoFragment))
                nextFocus = personalCodeEditText
            }

            personalCodeEditText.apply {
                setListener(PersonalCodeListener(this@RegisterPersonalInfoFragment))
                nextFocus = contractPicker
            }

            ClickBinder.bind(continueButton, ContinueClickAction(this@RegisterPersonalInfoFragment))
            contractPicker.apply {
                config = PickerConfigFactory.create(requireContext(), getString(R.string.open_ended_contract), CommonPickerField.Mode.INTERNAL)
                setOnClickAction(ContractClickAction(this@RegisterPersonalInfoFragment))
            }

            radioGroup.setOnCheckedChangeListener(GenderCheckedListener(this@RegisterPersonalInfoFragment))

            // The same title string is put into the template and given to `TermsLinkSpan`, so the
            // span can match that exact text inside the formatted sentence.
            val tosTitle = getString(R.string.register_consent_betting_terms_of_use)
            val text = LinkTextBuilder.build(
                text = getString(R.string.register_consent_terms_template_one_option, tosTitle),
                spans = TermsLinkSpan(this@RegisterPersonalInfoFragment, tosTitle)
            )

            ClickBinder.bind(contractExplanation, ContractExplanationClickAction(this@RegisterPersonalInfoFragment))
            termsAndPrivacyPolicyConsent.apply {
                setLabel(text)
                // A click on the info icon goes straight to the view model, while check changes go
                // through `ConsentCheckedListener`.
                onInfoClicked = viewModel::onTermsInfoClicked
                onChecked = ConsentCheckedListener(this@RegisterPersonalInfoFragment)
            }

            // A null value leaves the checkbox at its inflated default.
            viewModel.termsSelected.value?.let {
                termsAndPrivacyPolicyConsent.setChecked(it)
            }

            // restore field values
            viewModel.firstnameValue.value?.let {
                // Only non-null stored values are written back, so an empty view model leaves each
                // field as inflated.
                firstnameEditText.setValue(null, it)
            }
            viewModel.lastnameValue.value?.let {
                lastnameEditText.setValue(null, it)
            }
            viewModel.personalCodeValue.value?.let {
                personalCodeEditText.setValue(null, it)
            }
        }
    }

    private fun setContinueButtonState(enabled: Boolean) {
        binding.continueButton.setValid(enabled)
    }

    private fun setDateOfBirthState(enabled: Boolean) {
        binding.dateOfBirthPicker.setEnabled(enabled)
    }

    /**
     * The first item of the pair holds the available contracts and the second holds the current
     * choice, or null. The initial option is the current choice, or `Year10` when there is none.
     * For example, with the list [A, Year10, B] and null, `indexOf` gives 1 and `options[1]` is
     * preselected. The fallback must be present in the list, because `indexOf` would otherwise
     * give -1.
     */
    private fun onShowContractPicker(event: Pair<List<TermsData>, TermsData?>) {
        val options = event.first.map { CodedText(it.code, PickerHelpers.getContractLabel(it, requireContext())) }
        val onSelect = ContractSelectListener(this)
        CountryPickerDialog(
            requireContext(),
            options[event.first.indexOf(event.second ?: TermsData.Year10)],
            options,
            { onSelect(event.first[options.indexOf(it)]) },
            ContractDismissListener(this)
        ).show()
    }

    /**
     * The pair gives the earliest and latest dates the picker allows, and the dismiss listener
     * receives the result.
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

            // `Home` and `Dashboard` are handled the same way, and the data carried by `Dashboard`
            // is not read here.
            RegisterPersonalInfoViewModel.Navigation.Home -> {
                findNavController().closeScreen(this)
            }

            is RegisterPersonalInfoViewModel.Navigation.Dashboard -> {
                findNavController().closeScreen(this)
            }

            is RegisterPersonalInfoViewModel.Navigation.ShowEmptyMessage -> {
                // Passes null as the content, unlike `ShowTermsResponse`, which passes encoded
                // text.
                PickerHelpers.showEncodedContent(this, null)
            }

            RegisterPersonalInfoViewModel.Navigation.ShowTermsResponse -> {
                // Kotlin's `toByteArray()` defaults to UTF-8, so the resource text is sent as the
                // Base64 of its UTF-8 bytes.
                val response = Base64.getEncoder().encodeToString(
                    getString(R.string.register_consent_terms_response).toByteArray()
                )

                PickerHelpers.showEncodedContent(this, response)
            }

            is RegisterPersonalInfoViewModel.Navigation.SwitchPage -> {
                // Opens the page carried by the event with a right-slide transition.
                findNavController().navigate(
                    NavigateToPage(event.page),
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false))
                )
            }
        }
    }

    private fun onRegisterEvents(event: RegisterPersonalInfoViewModel.Event) {
        when (event) {
            RegisterPersonalInfoViewModel.Event.ContractExplanation -> {
                // The `with` receiver makes the picker widget the anchor passed to
                // `showExplanation`.
                with(binding.contractPicker) {
                    showExplanation(R.string.contract_explanation, this)
                }
            }

            RegisterPersonalInfoViewModel.Event.PromotionalExplanation -> {
                // Same as the contract case, with the consent widget as the anchor.
                with(binding.termsAndPrivacyPolicyConsent) {
                    showExplanation(R.string.promotional_explanation, this)
                }
            }
        }
    }

    /**
     * The label is rebuilt from the current context each time, and `data` keeps the contract's
     * code.
     */
    private fun onContractValue(value: TermsData) {
        binding.contractPicker.setSelectedValue(
            CommonPickerField.SelectedValue(
                label = PickerHelpers.getContractLabel(value, requireContext()),
                data = value.code
            )
        )
    }

    /**
     * A null date is ignored, so a value already shown is not cleared.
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
     * On an Android `RadioGroup`, `check(-1)` clears the selection, so a null or unmatched gender
     * leaves neither button checked.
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

    /**
     * Null is skipped for all three text fields, so a null emission never clears what the user
     * typed.
     */
    private fun onLastnameValue(value: String?) {
        value?.let {
            binding.lastnameEditText.setValue(null, it)
        }
    }

    private fun onFirstnameValue(value: String?) {
        value?.let {
            binding.firstnameEditText.setValue(null, it)
        }
    }

    private fun onPersonalCodeValue(value: String?) {
        value?.let {
            binding.personalCodeEditText.setValue(null, it)
        }
    }

    /**
     * Observed updates overwrite the checkbox, which keeps it in step with the view model.
     */
    private fun onTermsSelected(value: Boolean) {
        binding.termsAndPrivacyPolicyConsent.setChecked(value)
    }

    /**
     * The message is passed together with the result, and the widget decides from the result
     * whether to show it.
     */
    private fun setLastnameValidationResult(result: ValidationResult) {
        with(binding.lastnameEditText) {
            setValidationResult(
                result,
                getString(R.string.validation_last_name)
            )
        }
    }

    private fun setFirstnameValidationResult(result: ValidationResult) {
        with(binding.firstnameEditText) {
            setValidationResult(
                result,
                getString(R.string.validation_first_name)
            )
        }
    }

    /**
     * The invalid message fills the common "required" template with the contract field's own
     * title.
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
     * `TooYoung` gets its own message, other invalid errors share the generic personal-code
     * message, and valid or other non-invalid results pass a null message.
     */
    private fun setPersonalCodeValidationResult(result: ValidationResult) {
        binding.personalCodeEditText.setValidationResult(
            result,
            when(result) {
                is ValidationResult.Invalid -> {
                    when(result.error) {
                        ValidationFailReason.TooYoung -> getString(R.string.validation_full_ssn_too_young)
                        else -> getString(R.string.validation_full_ssn)
                    }
                }

                else -> null
            }
        )
    }

    /**
     * Follows the contract pattern, with the date-of-birth title inserted into the "required"
     * template.
     */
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
