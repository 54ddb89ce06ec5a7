/*
 * Lets the user pick a country and edit two address fields, and connects view model streams to a
 * country picker, two input fields and a continue button. setupViews makes the picker and the
 * button pass their clicks to the view model. observeViewModel subscribes six streams, and each
 * one drives a handler that updates the views. When the map of enabled fields arrives,
 * onInitFields fills the fields from the view model's current input values, subscribes to their
 * validation, attaches listeners and links focus from field to field. The uiState stream ends the
 * flow, either with a popup the user must confirm or by navigating back.
 */
package com.pelvevan.app.screens.mainmenu.main.changeaddress

import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonPickerField
import unnamed.AppHelpers
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.ConfirmAction
import unnamed.CodedText as Country
import unnamed.CountryPickerDialog
import unnamed.FieldEnterListener
import unnamed.FieldFocusListener
import unnamed.FieldKey
import unnamed.FocusChainView
import unnamed.FragmentChangeAddressBinding
import unnamed.PickerConfigFactory
import unnamed.ValidationResult
import unnamed.fragmentScope
import unnamed.DialogHelper.getDrawable
import unnamed.NavigationHelper.navigateBack
import unnamed.observeInFragment
import unnamed.resolveViewModel
import unnamed.setLightSystemBar
import kotlin.LazyThreadSafetyMode

class ChangeAddressFragment :
    BaseViewBindingFragment<ChangeAddressViewModel, FragmentChangeAddressBinding>(FragmentChangeAddressBinding::inflate) {
    /**
     * NONE skips locking, so this relies on first access happening on one thread, which is how
     * fragment lifecycle callbacks run.
     */
    override val viewModel: ChangeAddressViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ChangeAddressViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            fragmentScope(this),
            null
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.selectedAddress, ::onCountryValue)
        // pendingSuggestions emits a pair: the countries to choose from and the current country.
        // onShowCountryPicker unpacks it.
        observeInFragment(viewModel.pendingSuggestions, ::onShowCountryPicker)
        observeInFragment(viewModel.addressState, ::setCountryValidationResult)
        observeInFragment(viewModel.enabledFieldsState, ::onInitFields)
        observeInFragment(viewModel.canSubmit, ::onContinueButtonEnabled)
        observeInFragment(viewModel.uiState, ::onNavigate)
    }

    override fun onPause() {
        super.onPause()
        setLightSystemBar()
    }

    override fun setupViews() = with(binding) {
        val context = requireContext()
        countryPicker.config = PickerConfigFactory.create(
            context,
            resolveString(R.string.complete_case_form_field_country),
            CommonPickerField.Mode.INTERNAL
        )
        countryPicker.setOnClickAction {
            viewModel.onCountryPickerClicked()
        }

        // The button stays disabled until canSubmit emits true through onContinueButtonEnabled.
        btnContinue.state = StateButton.State.DISABLED
        btnContinue.setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    private fun onCountryValue(country: Country?) {
        val binding = this.binding

        // A null country leaves the picker's last selection in place rather than clearing it.
        country?.let {
            val text = AppHelpers.getCountryName(country, requireContext())
            // The picker shows the localized country name but keeps the country code as its value.
            val value = CommonPickerField.SelectedValue(text, country.code)

            binding.countryPicker.selectedValue = value
        }
    }

    private fun onShowCountryPicker(pair: Pair<List<Country>, Country>) {
        // A new dialog is built and shown for every emission. Selection and dismissal go straight
        // back to the view model.
        CountryPickerDialog(
            requireContext(),
            pair.second,
            pair.first,
            viewModel::onCountrySelected,
            viewModel::onCountryPickerDismissed,
        ).also {
            it.show()
        }
    }

    private fun setCountryValidationResult(result: ValidationResult?) {
        val label =
            resolveString(resId = R.string.complete_case_form_field_country)
        // The generic selector error message is formatted with the country label, so the error
        // names the field it belongs to.
        val errorMessage = resolveString(
            resId = R.string.error_message_selector_default,
            label
        )
        val validationState = when (result) {
            // A null result is treated like Idle and None, so the picker stays neutral before any
            // validation has been emitted.
            null, ValidationResult.Idle, ValidationResult.None -> CommonPickerField.ValidationState.Idle

            ValidationResult.NavigationSuccess -> CommonPickerField.ValidationState.Success

            is ValidationResult.InputErrorState, is ValidationResult.Failure ->
                CommonPickerField.ValidationState.Error(errorMessage)
        }

        binding.countryPicker.setValidationState(validationState)
    }

    private fun onInitFields(fields: Map<FieldKey, Boolean>) {
        // Fields are prefilled only from the values present right now, and a null value becomes an
        // empty string. Keys other than AddressLine and City are ignored here.
        viewModel.inputValues.forEach { (fieldKey, liveData) ->
            val string = liveData.value?.toString().orEmpty()
            when (fieldKey) {
                FieldKey.AddressLine -> binding.address1.setValue(null, string)
                FieldKey.City -> binding.address2.setValue(null, string)
                else -> Unit
            }
        }

        // A new observer is registered for each validation stream whenever this handler runs.
        // Results for any key other than AddressLine go to address2.
        viewModel.validationValues.forEach { entry ->
            observeInFragment(entry.value) { result ->
                (if (entry.key == FieldKey.AddressLine) binding.address1 else binding.address2).setValidationResult(result, null)
            }
        }

        with(binding) {
            fields.forEach { entry ->
                val field =
                    when (entry.key) {
                        // Every key other than the address line, including unexpected ones, is
                        // applied to address2.
                        FieldKey.AddressLine -> address1

                        else -> address2
                    }

                // The enabled flag comes straight from the map value for that key.
                field.setEnabled(entry.value)
                when (entry.key) {
                    // AddressLine and City get an enter listener, which also receives the fragment
                    // a second time. Every other key gets a focus listener on address2.
                    FieldKey.AddressLine, FieldKey.City ->
                        field.setListener(
                            FieldEnterListener(
                                this@ChangeAddressFragment,
                                entry,
                                this@ChangeAddressFragment
                            )
                        )

                    else -> field.setListener(
                        FieldFocusListener(
                            this@ChangeAddressFragment,
                            entry
                        )
                    )
                }
            }

            // Each focus-chain field moves focus to the first visible, enabled child after it
            root.children.forEach { view ->
                if (view is FocusChainView) {
                    // For example, if the root's children are [address1, address2 (hidden),
                    // btnContinue (enabled)], address1 at index 0 gets btnContinue as its next
                    // focus.
                    var nextView: View? = null
                    val viewIndex = binding.root.indexOfChild(view)
                    if (viewIndex >= 0) {
                        binding.root.children.forEachIndexed { index, child ->
                            if (nextView == null && index > viewIndex && child.isVisible && child.isEnabled) {
                                nextView = child
                                // This return only skips to the next element and does not stop the
                                // loop. The nextView == null check is what keeps the first match.
                                return@forEachIndexed
                            }
                        }
                    }
                    // If no later child is visible and enabled, the view's next focus is left
                    // unchanged.
                    nextView?.let { next ->
                        view.setNextFocus(next)
                    }
                }
            }

            // The continue button is shown only after the fields have been set up.
            btnContinue.isVisible = true
        }
    }

    private fun onContinueButtonEnabled(enabled: Boolean) {
        // Maps the boolean directly onto the button's two states.
        binding.btnContinue.state = if (enabled) StateButton.State.ENABLED else StateButton.State.DISABLED
    }

    private fun onNavigate(navigation: ChangeAddressViewModel.UiState) {
        when (navigation) {
            // The host activity must be a BaseScreen or this cast throws. The popup is not
            // cancelable, and confirming and dismissing each run a ConfirmAction built with this
            // fragment and a different number.
            ChangeAddressViewModel.UiState.Ready ->
                (activity as BaseScreen<*, *>)
                    .showPopup(
                        context = requireContext(),
                        dimTarget = view,
                        title = resolveString(R.string.label_address_changes_thanks),
                        message = resolveString(R.string.dialog_request_sent_message),
                        iconResId = getDrawable(requireContext(), R.drawable.robot),
                        confirmText = resolveString(
                            R.string.default_confirm_button_label
                        ),
                        cancelText = null,
                        onConfirm = ConfirmAction(this, 1),
                        onCancel = null,
                        onDismiss = ConfirmAction(this, 0),
                        cancelable = false,
                    )

            // The Loading state leaves the screen by navigating back through the nav controller.
            ChangeAddressViewModel.UiState.Loading -> navigateBack(findNavController(), this)
        }
    }
}
