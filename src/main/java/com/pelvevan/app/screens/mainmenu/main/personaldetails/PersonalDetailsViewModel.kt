/*
 * Backs a personal-details form split into Identity, Address and Phone sections, keeping one
 * LiveData per field (inputs, values, fieldErrors) and one per section (sectionValues,
 * sectionErrors), all held in maps that start empty and are swapped in whole. Field edits enter
 * through onFieldChanged, which posts the value, may revalidate it and then recomputes which
 * sections can be submitted. submitSection validates a section's enabled fields and its section
 * value, calls the matching service and snapshots inputs into savedValues, which later validity
 * checks compare against. Address lookups go through a debounced query flow, and picking a
 * suggestion writes city and zip back through onFieldChanged.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.PlacesClient
import com.pelvevan.app.R
import unnamed.AccountRepository
import unnamed.AddressSuggestion
import unnamed.BaseViewModel4
import unnamed.ConstantResultMapper
import unnamed.Converter
import unnamed.DateConverter
import unnamed.EmptyTextValidator
import unnamed.EqualityMatcher
import unnamed.FieldKey
import unnamed.FlowUtils
import unnamed.IdentityService
import unnamed.LengthValidator
import unnamed.ModifierHolder
import unnamed.AppSettings
import unnamed.PostableLiveData
import unnamed.PostcodeService
import unnamed.ProfileFieldsMapper
import unnamed.ProfileRepository
import unnamed.SingleLiveEvent
import unnamed.TokenExchanger
import unnamed.UiConfig
import unnamed.ValidationResult
import unnamed.ViewModelFlowHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PersonalDetailsViewModel(
    val accountRepository: ProfileRepository,
    val accountService: ProfileFieldsMapper,
    val identityService: IdentityService,
    val postcodeSearch: TokenExchanger,
    val uiConfig: UiConfig,
    val countryProvider: AccountRepository,
    val phoneService: PostcodeService,
    val postcodeConverterProvider: ModifierHolder,
    context: Context
) : BaseViewModel4() {

    val _uiEvent = SingleLiveEvent<UiEvent>()
    val _error = SingleLiveEvent<Throwable>()

    val _sectionValidity = SingleLiveEvent<Map<PersonalDetailsFragment.Section, Boolean>>()
    val _loadingProgress = PostableLiveData<Boolean>()
    val _formVisibility = SingleLiveEvent<Map<FieldKey, Boolean>>()
    /**
     * Written by onFieldChanged and read by getFieldValue, createFieldInput's results and the
     * savedValues snapshot; validation and validity checks read the values map instead.
     */
    var inputs: Map<FieldKey, PostableLiveData<Any?>> = emptyMap()
    var values: Map<FieldKey, LiveData<Any?>> = emptyMap()
    var fieldErrors: Map<FieldKey, PostableLiveData<ValidationResult?>> = emptyMap()
    var fieldErrorsLive: Map<FieldKey, LiveData<ValidationResult?>> = emptyMap()
    val _fieldsChanged = SingleLiveEvent<List<Pair<FieldKey, Any>>>()
    val _addressSuggestions = PostableLiveData<List<AddressSuggestion.Result>>()
    val _loadSuggestions = PostableLiveData<Boolean>(false)
    val _country = PostableLiveData<String>(countryProvider.country())

    val _fragmentClosed = SingleLiveEvent<Unit>()
    /** The success message (a string resource) after a section is saved. */
    val messageEvent = SingleLiveEvent<Int>()
    /**
     * Compared against the current input in validateField to choose between fieldValidators and
     * fieldConverters.
     */
    var initialValues: Map<FieldKey, Any?> = emptyMap()
    /**
     * A key that is missing or false counts as disabled: submitSection skips its validation and
     * onAddressSuggestionSelected does not write it.
     */
    var enabled: Map<FieldKey, Boolean> = emptyMap()
    var fieldValidators: Map<FieldKey, Converter<Any>> = emptyMap()
    var fieldConverters: Map<FieldKey, Converter<Any>> = emptyMap()
    /**
     * The one-slot buffer lets tryEmit succeed without suspending while the collector is busy;
     * once the slot is full, tryEmit returns false and that query is dropped.
     */
    val zipQueryFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val _saveEnable = PostableLiveData<Boolean>(false)
    val stringValidator = EmptyTextValidator()
    var sectionValues: Map<PersonalDetailsFragment.Section, PostableLiveData<Any>> =
        emptyMap()
    var sectionErrors: Map<PersonalDetailsFragment.Section, PostableLiveData<ValidationResult>> =
        emptyMap()
    val currentSection = PostableLiveData<PersonalDetailsFragment.Section>()
    val _countries = PostableLiveData<List<AutocompletePrediction>>()
    var lastSearchText = ""
    val enableProfileAutoSearch = true
    val pendingAddressSuggestResponseId = -1L
    val _formModified = PostableLiveData<Boolean>(false)
    val _addressSearch = PostableLiveData<String>("")
    val _zipCodeBecameInvalid = PostableLiveData<String>("")
    val _cityBecameInvalid = PostableLiveData<String>("")
    val _addressChosen = PostableLiveData<Boolean>(false)
    /**
     * When true, section checks are bypassed both in updateSectionError and in
     * updateSectionValidity.
     */
    val _autoValidateAlwaysTrue = PostableLiveData<Boolean>(false)
    /**
     * Holds the in-flight lookup so that a newer debounced query can cancel it.
     */
    var addressSuggestJob: Job? = null
    var handlingOnCleared = false
    val placesClient: PlacesClient
    /**
     * Stays null until the first successful submit, so before that any field with a non-null value
     * counts as changed in updateSectionValidity.
     */
    var savedValues: LinkedHashMap<FieldKey, Any?>? = null

    init {
        // The Places SDK has to be initialized before createClient on the next line can be called.
        Places.initializeWithNewPlacesApiEnabled(context, "DEFAULT_API_KEY")
        placesClient = Places.createClient(context)

        // Each query that has been quiet for 500 ms first shows a Searching placeholder, then
        // replaces any running lookup, so a slow older response cannot overwrite the results of a
        // newer query.
        viewModelScope.launch {
            FlowUtils.debounce(
                zipQueryFlow, 500L
            ).collect { query: String ->
            _addressSuggestions.postValueOnMain(listOf(AddressSuggestion.Result.Searching))
            addressSuggestJob?.let { it.cancel() }
            addressSuggestJob = viewModelScope.launch {
                try {
                    val suggestions = postcodeSearch.lookupPostalAddresses(query)
                    _addressSuggestions.postValueOnMain(suggestions.map { AddressSuggestion.Result.Item(it) })
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling a lookup for a newer query does not post an
                    // empty list over the new Searching state; any other failure just clears the
                    // suggestions.
                    throw e
                } catch (e: Throwable) {
                    _addressSuggestions.postValueOnMain(emptyList())
                }
            }
            }
        }
        ViewModelFlowHelpers.launchFlowWithDefaults(this) { LoadPersonalDetailsLambda(this@PersonalDetailsViewModel)() }
    }

    /**
     * If the phone value is not a String, the input starts as null; a phone without the prefix is
     * kept unchanged, so with prefix P the value "P123" becomes "123".
     */
    fun createFieldInput(fieldKey: FieldKey, fields: Map<FieldKey, Pair<*, *>>): PostableLiveData<Any?> {
        val value = when (fieldKey) {
            // The stored phone number carries the dialing prefix, the input shows it without
            FieldKey.Phone -> (fields[fieldKey]?.first as? String)?.removePrefix(AppSettings.phonePrefix())
            else -> fields[fieldKey]?.first
        }
        return PostableLiveData(value)
    }

    override fun onCleared() {
        handlingOnCleared = true
    }

    sealed class UiEvent {
        data object Back : UiEvent()
        data object Close : UiEvent()
        data class BankAccount(val validTo: Long) : UiEvent()
        data class Email(val email: String, val validTo: Long) : UiEvent()
    }

    /**
     * A section is reported as submittable only if at least one of its fields differs from
     * savedValues and its section error is Valid, or auto-validation is on. For example, with
     * saved City "A" and current City "B" plus a Valid Address error, Address maps to true. If
     * none of a section's keys are present in values, that section stays false.
     */
    fun updateSectionValidity() {
        val currentFieldValues = values
            .mapValues { (_, liveData) -> liveData.value }

        val addressEntries = currentFieldValues.entries.filter {
            it.key in setOf(
                FieldKey.ZipCode,
                FieldKey.AddressLine,
                FieldKey.City
            )
        }
        val addressChanged = addressEntries.isNotEmpty() && addressEntries.any {
            savedValues?.get(it.key) != it.value
        }
        val isAddressSectionValid =
            addressChanged && (sectionErrors[PersonalDetailsFragment.Section.Address]?.value == ValidationResult.Valid || _autoValidateAlwaysTrue.value == true)

        val identityEntries = currentFieldValues.entries.filter {
            it.key in setOf(
                FieldKey.FirstName,
                FieldKey.LastName
            )
        }
        val identityChanged = identityEntries.isNotEmpty() && identityEntries.any {
            savedValues?.get(it.key) != it.value
        }
        val isIdentitySectionValid =
            identityChanged && (sectionErrors[PersonalDetailsFragment.Section.Identity]?.value == ValidationResult.Valid || _autoValidateAlwaysTrue.value == true)

        val phoneEntries =
            currentFieldValues.entries.filter { it.key in setOf(FieldKey.Phone) }
        val phoneChanged = phoneEntries.isNotEmpty() && phoneEntries.any {
            savedValues?.get(it.key) != it.value
        }
        val isPhoneSectionValid =
            phoneChanged && (sectionErrors[PersonalDetailsFragment.Section.Phone]?.value == ValidationResult.Valid || _autoValidateAlwaysTrue.value == true)

        val validity = mapOf(
            PersonalDetailsFragment.Section.Address to isAddressSectionValid,
            PersonalDetailsFragment.Section.Identity to isIdentitySectionValid,
            PersonalDetailsFragment.Section.Phone to isPhoneSectionValid
        )
        _sectionValidity.postValueOnMain(validity)
    }

    /**
     * Every enabled field is validated and its error posted, so all errors show at once instead of
     * stopping at the first. The first check in each branch assigns rather than ANDs, which is
     * sound because the flag starts true. The request runs only if both the field checks and the
     * section value check pass.
     */
    fun submitSection(section: PersonalDetailsFragment.Section) {
        var sectionValidationPassed = true
        when (section) {
            PersonalDetailsFragment.Section.Identity -> {
                if (enabled[FieldKey.FirstName] == true) {
                    val firstNameValidationResult = validateField(FieldKey.FirstName)
                    fieldErrors[FieldKey.FirstName]?.postValueOnMain(firstNameValidationResult)
                    sectionValidationPassed = firstNameValidationResult is ValidationResult.Valid
                }
                if (enabled[FieldKey.LastName] == true) {
                    val lastNameValidationResult = validateField(FieldKey.LastName)
                    fieldErrors[FieldKey.LastName]?.postValueOnMain(lastNameValidationResult)
                    sectionValidationPassed =
                        sectionValidationPassed && lastNameValidationResult is ValidationResult.Valid
                }
            }
            PersonalDetailsFragment.Section.Address -> {
                if (enabled[FieldKey.ZipCode] == true) {
                    val zipCodeValidationResult = validateField(FieldKey.ZipCode)
                    fieldErrors[FieldKey.ZipCode]?.postValueOnMain(zipCodeValidationResult)
                    sectionValidationPassed = zipCodeValidationResult is ValidationResult.Valid
                }
                if (enabled[FieldKey.AddressLine] == true) {
                    val addressLineValidationResult = validateField(FieldKey.AddressLine)
                    fieldErrors[FieldKey.AddressLine]?.postValueOnMain(addressLineValidationResult)
                    sectionValidationPassed =
                        sectionValidationPassed && addressLineValidationResult is ValidationResult.Valid
                }
                if (enabled[FieldKey.City] == true) {
                    val cityValidationResult = validateField(FieldKey.City)
                    fieldErrors[FieldKey.City]?.postValueOnMain(cityValidationResult)
                    sectionValidationPassed =
                        sectionValidationPassed && cityValidationResult is ValidationResult.Valid
                }
            }
            PersonalDetailsFragment.Section.Phone -> {
                if (enabled[FieldKey.Phone] == true) {
                    val phoneValidationResult = validateField(FieldKey.Phone)
                    fieldErrors[FieldKey.Phone]?.postValueOnMain(phoneValidationResult)
                    sectionValidationPassed = phoneValidationResult is ValidationResult.Valid
                }
            }
        }
        // Always evaluated, even when the field checks have already failed, so the section error
        // is shown as well.
        val sectionValidationResult = updateSectionError(section)
        val sectionValidationResultOk =
            sectionValidationPassed && sectionValidationResult is ValidationResult.Valid
        if (sectionValidationResultOk) {
            ViewModelFlowHelpers.launchRequest(
                this,
                ::setGlobalProgressVisibility,
                ::showErrorDialog,
                {
                    messageEvent.postValueOnMain(
                        when (section) {
                            PersonalDetailsFragment.Section.Identity -> R.string.personal_details_identity_updated
                            PersonalDetailsFragment.Section.Address -> R.string.personal_details_address_updated
                            PersonalDetailsFragment.Section.Phone -> R.string.personal_details_phone_updated
                            else -> R.string.success
                        }
                    )
                }
            ) {
                // Runs inside launchRequest with the progress and error-dialog callbacks; the
                // success message above is posted only if this block completes.
                when (section) {
                    PersonalDetailsFragment.Section.Identity -> {
                        val firstName: String = getFieldValue(FieldKey.FirstName)
                        val lastName: String = getFieldValue(FieldKey.LastName)
                        identityService.updateIdentity(
                            firstName,
                            lastName,
                            password = getSectionValue<String>(section)
                        )
                    }
                    PersonalDetailsFragment.Section.Address -> {
                        val city: String = getFieldValue(FieldKey.City)
                        val addressLine: String = getFieldValue(FieldKey.AddressLine)
                        val zipCode: String = getFieldValue(FieldKey.ZipCode)
                        // Undoes the display format built in onAddressSuggestionSelected: "12345 -
                        // Town" becomes "12345".
                        val zipDigits = zipCode.filter { it.isDigit() }
                        identityService.updateAddress(
                            addressLine,
                            city,
                            zipDigits,
                            getSectionValue<String>(section)
                        )
                    }
                    PersonalDetailsFragment.Section.Phone -> {
                        val phone: String = getFieldValue(FieldKey.Phone)
                        // Puts back the dialing prefix that createFieldInput stripped for display.
                        val fullPhone = AppSettings.phonePrefix() + phone
                        phoneService.api.updatePhone(
                            fullPhone,
                            getSectionValue<String>(section)
                        )
                    }
                }
                currentSection.postValueOnMain(section)
                // Reached only after the service call returns. The snapshot makes
                // updateSectionValidity treat the values just saved as unchanged, and the
                // LinkedHashMap keeps the order of inputs.
                savedValues = inputs.entries.associateTo(LinkedHashMap()) { it.key to it.value.value }
            }
        }
    }

    // Validator per field, chosen by the field's position in FieldKey
    @Suppress("UNCHECKED_CAST")
    fun createValidator(fieldKey: FieldKey): Converter<Any> {
        val constantValue = 24
        // Inserting or reordering FieldKey entries changes which validator each key gets. Ordinals
        // 12, 13 and everything above 14 fall through to the else branch and get
        // ConstantResultMapper, just as 14 does.
        return when (fieldKey.ordinal) {
            0 -> LengthValidator(constantValue)
            1 -> ConstantResultMapper()
            2 -> LengthValidator(constantValue)
            3 -> EqualityMatcher(uiConfig.maskPattern())
            4 -> ConstantResultMapper()
            5 -> EqualityMatcher(uiConfig.matchValue())
            6 -> EmptyTextValidator()
            7 -> ConstantResultMapper()
            8 -> EmptyTextValidator()
            9 -> DateConverter(uiConfig.datePattern())
            10 -> ConstantResultMapper()
            11 -> EmptyTextValidator()
            14 -> ConstantResultMapper()
            else -> ConstantResultMapper()
        } as Converter<Any>
    }

    /**
     * Only user-typed changes are revalidated here, but section validity is recomputed after every
     * call, even when fieldKey has no input.
     */
    fun onFieldChanged(fieldKey: FieldKey, value: Any, isTypedByUser: Boolean) {
        inputs[fieldKey]?.let { input ->
            input.postValueOnMain(value)
            val digitsOnly = value.toString().filter { it.isDigit() }
            // A zip code filled in programmatically starts an address lookup
            if (fieldKey == FieldKey.ZipCode && !isTypedByUser && value.toString().length >= 2) {
                // If the value has at least two digits, its digits form the query; otherwise its
                // letters do. For example, "123 Town" gives "123", while "AB-1" (one digit) gives
                // "AB", and "A-1" emits nothing.
                val countryCode = if (digitsOnly.length >= 2) {
                    digitsOnly
                } else {
                    value.toString().filter { it.isLetter() }
                }
                if (countryCode.length >= 2) {
                    zipQueryFlow.tryEmit(countryCode)
                }
            }
            if (isTypedByUser) {
                fieldErrors[fieldKey]?.postValueOnMain(validateField(fieldKey))
            }
        }
        updateSectionValidity()
    }

    /**
     * The section value is posted before its error is recomputed, because updateSectionError reads
     * the value back from sectionValues.
     */
    fun onSectionValueChanged(section: PersonalDetailsFragment.Section, value: String) {
        sectionValues[section]?.run {
            postValueOnMain(value)
            updateSectionError(section)
        }
        updateSectionValidity()
    }

    /**
     * Each update is posted to _fieldsChanged as its own single-pair list and then run through
     * onFieldChanged as typed input, so it is validated and counted for section validity. The zip
     * error is then forced to Valid, because the combined "postal - city" text is the form that
     * submitSection strips back to digits.
     */
    fun onAddressSuggestionSelected(event: AddressSuggestion.Result.Item) {
        ViewModelFlowHelpers.launchRequest(this) {
            val address = event.suggestion
            val updates = mutableListOf<Pair<FieldKey, Any>>()
            if (enabled[FieldKey.City] == true) {
                updates.add(FieldKey.City to address.city.orEmpty())
            }
            if (enabled[FieldKey.ZipCode] == true) {
                updates.add(FieldKey.ZipCode to address.postalCode.orEmpty() + " - " + address.city.orEmpty())
            }
            updates.forEach { (key, value) ->
                _fieldsChanged.postValueOnMain(listOf(key to value))
                onFieldChanged(key, value, true)
            }
            fieldErrors[FieldKey.ZipCode]?.postValueOnMain(ValidationResult.Valid)
            _fragmentClosed.postValueOnMain(Unit)
        }
    }

    /**
     * Throws NullPointerException if the key has no input; because the cast is unchecked, a value
     * of the wrong type only fails where the caller uses it as its declared type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getFieldValue(fieldKey: FieldKey): T =
        inputs[fieldKey]!!.value as T

    @Suppress("UNCHECKED_CAST")
    fun <T> getSectionValue(section: PersonalDetailsFragment.Section): T =
        sectionValues[section]!!.value as T

    /**
     * A field whose current input differs from its initial value is checked with fieldValidators;
     * an unchanged field is checked with fieldConverters. Both read the value from values, not
     * from inputs. If no converter is registered, the result is null, and since null is not Valid,
     * an enabled field without one blocks submitSection.
     */
    fun validateField(fieldKey: FieldKey): ValidationResult? {
        return if (initialValues[fieldKey] != inputs[fieldKey]?.value) {
            val converter = fieldValidators[fieldKey] ?: return null
            converter.validate(values[fieldKey]?.value)
        } else {
            val formatter = fieldConverters[fieldKey] ?: return null
            formatter.validate(values[fieldKey]?.value)
        }
    }

    /**
     * Posts the result to the section's error LiveData and also returns it, so submitSection can
     * combine it with the field checks.
     */
    fun updateSectionError(section: PersonalDetailsFragment.Section): ValidationResult {
        val result = if (_autoValidateAlwaysTrue.value == true) {
            ValidationResult.Valid
        } else {
            // A missing or null section value is checked as empty text.
            stringValidator.validate(sectionValues[section]?.value?.toString() ?: "")
        }
        sectionErrors[section]?.postValueOnMain(result)
        return result
    }
}
