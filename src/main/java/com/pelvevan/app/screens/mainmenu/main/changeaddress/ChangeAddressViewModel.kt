/*
 * Holds the state of a change-address form and decides when it may be submitted. Two loading
 * blocks are launched with this view model when it is constructed. The screen then writes input
 * through setFieldValue and the country picker callbacks, and each of these recomputes canSubmit.
 * Field values, validators and enabled flags sit in maps keyed by FieldKey, and previousValues is
 * the baseline for spotting edits. onContinueClicked sends the values through
 * resultStore.repository and then posts UiState.Ready.
 */
package com.pelvevan.app.screens.mainmenu.main.changeaddress

import androidx.lifecycle.MutableLiveData
import unnamed.AddressFormStore
import unnamed.AddressValidator
import unnamed.BaseViewModel4
import unnamed.CodedText
import unnamed.ConstantResultMapper
import unnamed.Converter
import unnamed.EmptyTextValidator
import unnamed.FieldKey
import unnamed.LoadAddressFieldsBlock
import unnamed.LoadCurrentAddressBlock
import unnamed.ModifierHolder
import unnamed.PostableLiveData
import unnamed.ProfileFieldsMapper
import unnamed.ProviderHolder2
import unnamed.SingleLiveEvent
import unnamed.ValidationResult
import unnamed.ViewModelFlowHelpers

class ChangeAddressViewModel(
    val repository: ProviderHolder2,
    val validator: AddressValidator,
    val addressStore: ProfileFieldsMapper,
    val formStore: AddressFormStore,
    val resultStore: ModifierHolder
) : BaseViewModel4() {
    /**
     * The loaded address: refreshCanSubmit compares its text with selectedAddress, and
     * onCountryPickerClicked falls back to it when nothing is selected.
     */
    var currentAddress: CodedText? = null
    var suggestions = emptyList<CodedText>()
    /**
     * One-shot event carrying the suggestions list and the address to show as current, emitted by
     * onCountryPickerClicked.
     */
    val pendingSuggestions = SingleLiveEvent<Pair<List<CodedText>, CodedText>>()
    val selectedAddress = PostableLiveData<CodedText>()
    val addressState = PostableLiveData<ValidationResult>()

    var inputFlows: Map<FieldKey, PostableLiveData<Any?>> = emptyMap()
    var inputValues: Map<FieldKey, MutableLiveData<Any?>> = emptyMap()

    var validationFlows: Map<FieldKey, PostableLiveData<ValidationResult>> = emptyMap()
    var validationValues: Map<FieldKey, MutableLiveData<ValidationResult>> = emptyMap()

    var enabledFields: Map<FieldKey, Boolean> = emptyMap()
    var fieldValidators: Map<FieldKey, Converter<Any?>> = emptyMap()
    val enabledFieldsState = SingleLiveEvent<Map<FieldKey, Boolean>>()

    /**
     * Baseline for spotting edits; while it is null every current input is compared against null,
     * so any non-null value counts as changed.
     */
    var previousValues: Map<FieldKey, Any?>? = null
    val canSubmit = SingleLiveEvent<Boolean>()

    val uiState = SingleLiveEvent<UiState>()

    sealed class UiState {
        object Loading : UiState()
        object Ready : UiState()
    }

    init {
        // Both loading blocks are launched here, each given this view model's
        // setGlobalProgressVisibility and showErrorDialog.
        ViewModelFlowHelpers.launchFlowWithDefaults(
            this,
            this::setGlobalProgressVisibility,
            this::showErrorDialog,
            null,
            LoadAddressFieldsBlock(this, null)
        )
        ViewModelFlowHelpers.launchFlowWithDefaults(
            this,
            this::setGlobalProgressVisibility,
            this::showErrorDialog,
            null,
            LoadCurrentAddressBlock(this, null)
        )
    }

    // Submitting stays disabled while neither the fields nor the selected address differ from the loaded ones
    fun refreshCanSubmit() {
        // Example: baseline {City: A}, inputs {City: A} and equal address texts give false;
        // changing City to B makes fieldsChanged true, and the answer then comes from isFormValid.
        val currentValues = inputValues.mapValues { it.value.value }
        val fieldsChanged = currentValues.any { (key, value) ->
            previousValues?.get(key) != value
        }
        if (!fieldsChanged && currentAddress?.text == selectedAddress.value?.text) {
            canSubmit.setValue(false)
        } else {
            // isFormValid also pushes fresh results into validationFlows, so this call can show
            // field errors.
            canSubmit.setValue(isFormValid())
        }
    }

    fun setFieldValue(key: FieldKey, value: Any, isAfterUserInput: Boolean) {
        // A key missing from inputFlows is ignored, but canSubmit is still refreshed below.
        inputFlows[key]?.let { flow ->
            flow.setValue(value)
            if (isAfterUserInput) {
                // Only user edits are validated at once and programmatic fills skip this;
                // validateField reads inputValues, not inputFlows.
                validationFlows[key]?.setValue(validateField(key))
            }
        }
        refreshCanSubmit()
    }

    fun validateField(key: FieldKey): ValidationResult? {
        // Null when the key has no validator, which isFormValid treats as not valid.
        return fieldValidators[key]?.convert(inputValues[key]?.value)
    }

    fun isFormValid(): Boolean {
        // Only City and AddressLine are checked, each only when enabledFields maps it to true;
        // with both disabled the result rests on addressState alone.
        var valid = true
        if (enabledFields[FieldKey.City] == true) {
            val result = validateField(FieldKey.City)
            validationFlows[FieldKey.City]?.setValue(result)
            valid = result is ValidationResult.NavigationSuccess
        }
        if (enabledFields[FieldKey.AddressLine] == true) {
            val result = validateField(FieldKey.AddressLine)
            validationFlows[FieldKey.AddressLine]?.setValue(result)
            valid = valid && result is ValidationResult.NavigationSuccess
        }
        // An InputErrorState in addressState blocks submission even when the fields are valid.
        return valid && addressState.value !is ValidationResult.InputErrorState
    }

    /** The country field was tapped: the countries to pick from, with the current one. */
    fun onCountryPickerClicked() {
        (selectedAddress.value ?: currentAddress)?.let { pendingSuggestions.value = suggestions to it }
    }

    fun onCountrySelected(country: CodedText) {
        selectedAddress.value = country
        // Replaces any mark left by onCountryPickerDismissed.
        addressState.value = ValidationResult.NavigationSuccess
        refreshCanSubmit()
    }

    /** The picker closed without a pick: a form with no country is marked. */
    fun onCountryPickerDismissed() {
        if (selectedAddress.value == null) addressState.value = ValidationResult.Invalid(null)
        refreshCanSubmit()
    }

    /** Sends the new address (the line and city typed, the profile's postal code and province); the screen thanks once it is sent. */
    fun onContinueClicked() {
        ViewModelFlowHelpers.launchFlowWithDefaults(this, this::setGlobalProgressVisibility, this::showErrorDialog) {
            // Each value prefers the live input, falls back to the loaded baseline, and becomes an
            // empty string when both are null.
            val value = { key: FieldKey -> (inputValues[key]?.value ?: previousValues?.get(key))?.toString().orEmpty() }
            resultStore.repository.updateUserAddress(value(FieldKey.AddressLine), value(FieldKey.City), value(FieldKey.ZipCode), value(FieldKey.Province))
            // Runs after the update in the same block, so Ready is posted only if
            // updateUserAddress returns without throwing.
            ResetUiStateAction(this@ChangeAddressViewModel).invoke(Unit)
        }
    }

    companion object {
        // Fields at these ordinals get an EmptyTextValidator, all others a ConstantResultMapper
        @JvmStatic
        fun createFieldValidator(key: FieldKey): Converter<Any?> = when (key.ordinal) {
            6 -> EmptyTextValidator()
            8 -> EmptyTextValidator()
            10 -> EmptyTextValidator()
            else -> ConstantResultMapper()
        }
    }
}
