/*
 * Drives the job info form step, connecting its text fields, pickers and address suggestion list
 * to JobDescriptionViewModel. setupViews sends user input into the view model through click
 * actions and listener objects that receive this fragment. observeViewModel sends state back into
 * the views, including picker selections, field text, validation results, button state, and events
 * that open picker dialogs, scroll the form or navigate. On Next and Cancel, the REGISTRATION
 * strategy hands control to the parent AuthRegisterFragment, while EDIT uses this fragment's own
 * nav controller. The injected adapter is shared by setupViews, the suggestions observer and
 * onDestroyView.
 */
package com.pelvevan.app.screens.auth.register.job

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment
import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.featurecommon.view.CommonPickerField
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewBindingFragment
import unnamed.EmployerAddressWatcher
import unnamed.EmployerCityInputListener
import unnamed.EmployerNameListener
import unnamed.JobInfoSubmitListener
import unnamed.PostalCodeWatcher
import unnamed.ExportDialog
import unnamed.FragmentJobInfoBinding
import unnamed.JobInfoField
import unnamed.JobInfoAdapter
import unnamed.JobInfoFieldHandler
import unnamed.JobInfoPhoneWatcher
import unnamed.JobInfoStateObserver
import unnamed.JobInfoVisibilityHandler
import unnamed.ExportConfig
import unnamed.JobValidationObserver
import unnamed.EmployerPhoneExtensionWatcher
import unnamed.PhoneFlagObserver
import unnamed.SlideDirection
import unnamed.ValidationResult
import unnamed.canNavigate
import unnamed.getLocalizedString
import unnamed.navigateBack
import unnamed.observeInFragment
import unnamed.slideNavOptionsWithPopUp

class JobInfoFragment :
    BaseViewBindingFragment<JobDescriptionViewModel, FragmentJobInfoBinding>(BindingInflater) {

    /**
     * The view model gets the fragment's arguments bundle as its Koin parameter. requireArguments
     * throws IllegalStateException when the fragment was created without arguments.
     */
    override val viewModel: JobDescriptionViewModel by viewModel { parametersOf(requireArguments()) }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.employerNameInput, ::onNewCategory)
        observeInFragment(viewModel.titleInput, ::onNewDescription)
        observeInFragment(viewModel.secondaryInput, ::onNewDetailedDescription)
        observeInFragment(viewModel.tertiaryInput, ::onNewCountry)
        observeInFragment(viewModel.countryInput, ::onNewEmployerCountry)
        observeInFragment(viewModel.cityNameInput, ::onNewEmployerProvince)
        observeInFragment(viewModel.uiEvents, ::showPicker)

        observeInFragment(viewModel.secondFlag, PhoneFlagObserver(this))
        observeInFragment(viewModel.firstFlag) { JobInfoVisibilityHandler(this).invoke(it) }
        observeInFragment(viewModel.submitEnabled, ::setContinueButtonState)
        observeInFragment(viewModel.cityOptions, ::onAddressSuggestions)

        // addressQuery is turned into LiveData with asLiveData before it is observed. Every text
        // observer calls setText with null as its first argument.
        observeInFragment(viewModel.addressQuery.asLiveData()) { binding.addressField.setText(null, it) }
        observeInFragment(viewModel.cityInput) { binding.cityField.setText(null, it) }
        observeInFragment(viewModel.employerNameText) { binding.employerNameField.setText(null, it) }

        observeInFragment(viewModel.thirdFlag, JobInfoStateObserver(this, 0))
        observeInFragment(viewModel.postalCodeInput) { binding.postalCodeField.setText(null, it) }
        observeInFragment(viewModel.phoneInput) { binding.phoneField.setText(null, it) }
        observeInFragment(viewModel.phoneExtensionInput) { binding.phoneExtensionField.setText(null, it) }

        observeInFragment(viewModel.fieldErrors, ::onAdditionalJobValidation)
        observeInFragment(viewModel.completeFlag, JobValidationObserver(this))
        observeInFragment(viewModel.viewStateEvents, ::onEvent)
        observeInFragment(viewModel.completionEvents, ::onNavigation)
    }

    /**
     * A null value clears the picker. A non-null string becomes a Value whose two fields both hold
     * that string, so "Nurse" becomes Value("Nurse", "Nurse"). The five observers below follow the
     * same pattern.
     */
    private fun onNewCategory(value: String?) {
        binding.categoryPicker.setSelectedValue(value?.let { CommonPickerField.Value(it, it) })
    }

    private fun onNewDescription(value: String?) {
        binding.descriptionPicker.setSelectedValue(value?.let { CommonPickerField.Value(it, it) })
    }

    private fun onNewDetailedDescription(value: String?) {
        binding.detailedDescriptionPicker.setSelectedValue(value?.let { CommonPickerField.Value(it, it) })
    }

    private fun onNewCountry(value: String?) {
        binding.countryPicker.setSelectedValue(value?.let { CommonPickerField.Value(it, it) })
    }

    private fun onNewEmployerCountry(value: String?) {
        binding.employerCountryPicker.setSelectedValue(value?.let { CommonPickerField.Value(it, it) })
    }

    private fun onNewEmployerProvince(value: String?) {
        binding.employerProvincePicker.setSelectedValue(value?.let { CommonPickerField.Value(it, it) })
    }

    /**
     * A new dialog is built and shown for each event. The same config goes to JobInfoFieldHandler,
     * so the handler knows which field the chosen entry belongs to.
     */
    private fun showPicker(data: ExportConfig) {
        ExportDialog(
            requireContext(),
            data.name,
            data.paths,
            JobInfoFieldHandler(this, data),
            null,
        ).show()
    }

    private fun setContinueButtonState(isEnabled: Boolean) {
        binding.continueButton.setValid(isEnabled)
    }

    /**
     * The scroll is posted so that it runs after the list has laid out its new items and its
     * bottom reflects them. A null or empty list updates the adapter but does not scroll.
     */
    private fun onAddressSuggestions(suggestions: List<JobInfoAdapter.Item>?) {
        adapter.submitList(suggestions)

        if (!suggestions.isNullOrEmpty()) {
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, binding.addressSuggestionsList.bottom)
            }
        }
    }

    /**
     * Each entry is handled twice by ordinal: first a message is chosen, then it is routed to a
     * view. Ordinals 0, 4 and 6 get their own message and every other ordinal gets the generic
     * one. Ordinals above 7 pick a message but update no view.
     */
    private fun onAdditionalJobValidation(validation: Map<JobInfoField, ValidationResult?>) {
        val binding = binding
        for ((field, result) in validation) {
            // Fields are matched by their declaration order in JobField
            val message = when (field.ordinal) {
                0 -> getLocalizedString(R.string.employer_name_invalid)
                4 -> getLocalizedString(R.string.postal_code_invalid)
                6 -> getLocalizedString(R.string.phone_number_invalid)
                else -> getLocalizedString(R.string.job_field_invalid)
            }
            when (field.ordinal) {
                0 -> binding.employerNameField.setValidationResult(result, message)
                1 -> binding.addressField.setValidationResult(result, message)
                2 -> binding.cityField.setValidationResult(result, message)
                // Pickers take a ValidationState rather than a ValidationResult. For example,
                // ordinal 3 with an InputErrorState becomes Error carrying the generic message,
                // NavigationSuccess becomes Success, and anything else, null included, becomes
                // Idle.
                3 -> binding.employerProvincePicker.setValidationState(
                    when (result) {
                        is ValidationResult.InputErrorState -> CommonPickerField.ValidationState.Error(message)
                        ValidationResult.NavigationSuccess -> CommonPickerField.ValidationState.Success
                        else -> CommonPickerField.ValidationState.Idle
                    }
                )

                4 -> binding.postalCodeField.setValidationResult(result, message)
                5 -> binding.employerCountryPicker.setValidationState(
                    when (result) {
                        is ValidationResult.InputErrorState -> CommonPickerField.ValidationState.Error(message)
                        ValidationResult.NavigationSuccess -> CommonPickerField.ValidationState.Success
                        else -> CommonPickerField.ValidationState.Idle
                    }
                )

                6 -> binding.phoneField.setValidationResult(result, message)
                7 -> binding.phoneExtensionField.setValidationResult(result, message)
            }
        }
    }

    private fun onEvent(event: JobDescriptionViewModel.ViewState) {
        when (event) {
            // Idle scrolls the form back to the top. The coroutine runs in the view lifecycle
            // scope, so it is cancelled together with the view.
            JobDescriptionViewModel.ViewState.Idle -> viewLifecycleOwner.lifecycleScope.launch {
                binding.scrollView.smoothScrollTo(0, 0)
            }
        }
    }

    private fun onNavigation(navigation: JobDescriptionViewModel.Event) {
        when (navigation) {
            is JobDescriptionViewModel.Event.Next ->
                when (navigation.strategyType) {
                    // requireParentFragment throws when there is no parent. Because of the as?
                    // cast, a parent of any other type makes this a no-op.
                    JobDescriptionStrategyType.REGISTRATION -> (requireParentFragment() as? AuthRegisterFragment)?.onRegisterSuccess()
                    JobDescriptionStrategyType.EDIT -> {
                        val navController = findNavController()
                        val arguments = bundleOf()
                        // The options slide right and pop back to nav_register_job, and the
                        // navigation is attempted only when canNavigate accepts the action from
                        // the current state.
                        val navOptions = slideNavOptionsWithPopUp(SlideDirection.RIGHT, R.id.nav_register_job, false, false, navController)
                        if (navController.canNavigate(R.id.action_jobInfo_to_next)) {
                            navController.navigate(R.id.action_jobInfo_to_next, arguments, navOptions)
                        }
                    }
                }

            is JobDescriptionViewModel.Event.Cancel -> {
                when (navigation.strategyType) {
                    // Back navigation uses the parent's nav controller, so the whole register flow
                    // steps back rather than this child fragment alone. Here a missing parent is a
                    // no-op instead of an exception.
                    JobDescriptionStrategyType.REGISTRATION -> (parentFragment as? AuthRegisterFragment)?.let {
                        it.findNavController().navigateBack(it, null)
                    }

                    JobDescriptionStrategyType.EDIT -> findNavController().navigateBack(this, null)
                }
            }
        }
    }

    /**
     * The pickers get their config and click actions first. Each click only notifies the view
     * model, which answers through uiEvents, and that opens showPicker.
     */
    override fun setupViews() = binding.run {
        categoryPicker.setConfig(createPickerConfig(R.string.job_category))
        descriptionPicker.setConfig(createPickerConfig(R.string.job_description))
        detailedDescriptionPicker.setConfig(createPickerConfig(R.string.job_detailed_description))
        countryPicker.setConfig(createPickerConfig(R.string.player_citizenship))
        employerProvincePicker.setConfig(createPickerConfig(R.string.job_employer_province))
        employerCountryPicker.setConfig(createPickerConfig(R.string.job_employer_country))
        categoryPicker.setOnClickAction { viewModel.onCategoryClicked() }
        descriptionPicker.setOnClickAction { viewModel.onDescriptionClicked() }
        detailedDescriptionPicker.setOnClickAction { viewModel.onDetailedDescriptionClicked() }
        countryPicker.setOnClickAction { viewModel.onCountryClicked() }
        employerProvincePicker.setOnClickAction { viewModel.onEmployerProvinceClicked() }
        employerCountryPicker.setOnClickAction { viewModel.onEmployerCountryClicked() }
        continueButton.setOnClickListener(JobInfoSubmitListener(this@JobInfoFragment))
        cancelButton.setOnClickListener {
            viewModel.onCancelClicked()
        }
        binding.addressField.setListener(EmployerAddressWatcher(this@JobInfoFragment))
        binding.employerNameField.setListener(EmployerNameListener(this@JobInfoFragment))
        binding.cityField.setListener(EmployerCityInputListener(this@JobInfoFragment))
        binding.postalCodeField.setListener(PostalCodeWatcher(this@JobInfoFragment))
        binding.phoneField.setListener(JobInfoPhoneWatcher(this@JobInfoFragment))
        binding.phoneExtensionField.setListener(EmployerPhoneExtensionWatcher(this@JobInfoFragment))
        // Setting itemAnimator to null turns off change animations, so suggestion list updates
        // appear without animating.
        addressSuggestionsList.adapter = adapter
        addressSuggestionsList.layoutManager = LinearLayoutManager(requireContext())
        addressSuggestionsList.itemAnimator = null

    }

    /**
     * The hint text is resolved with the fragment's context, which requireContext requires to be
     * attached, and the label is placed above the field.
     */
    fun createPickerConfig(hintResId: Int): CommonPickerField.Config {
        val context = requireContext()
        return CommonPickerField.Config(getLocalizedString(context, hintResId), labelPosition = CommonPickerField.LabelPosition.TOP)
    }

    /**
     * The adapter is injected lazily with the view model as its parameter. Its first access in
     * setupViews creates it, and it lives as long as the fragment.
     */
    val adapter: JobInfoAdapter by inject { parametersOf(viewModel) }

    override fun onDestroyView() {
        // The adapter lasts longer than the view, so it is detached from the RecyclerView before
        // the view goes away and is attached again in the next setupViews.
        binding.addressSuggestionsList.adapter = null
        super.onDestroyView()
    }

}
