/*
 * Holds the state of an address form keyed by FieldKey. initializeFields builds per-key maps for
 * values, validation results, visibility and validators, and the other methods read or update
 * those maps. Values changed from their initial data are checked by fieldValidators, and unchanged
 * ones by fieldDefaultValidators. Picker and address-lookup results reach observers through the
 * single-shot events, while addressHistory receives address lines set without validation.
 * initializeFields must run before values are read, set or validated, because every map starts
 * empty.
 */
package unnamed

import androidx.lifecycle.LiveData
import java.time.ZonedDateTime

class AddressFormViewModel(
    val addressRepository: PersonalInfoSource,
    val stringProvider: KeyedItemLoader,
    val addressResolver: KeyedItemLoader,
    val userSettings: FeatureFlags
) {

    /**
     * Receives each address line passed to setFieldValue without validation. onAddressResolved
     * sets its values with validation, so those values are not emitted here.
     */
    val addressHistory = FlowFactory.create<String>()

    val _fieldVisibilityEvent = SingleLiveEvent<Map<FieldKey, Boolean>>()
    val fieldVisibilityState: LiveData<Map<FieldKey, Boolean>> = _fieldVisibilityEvent

    /**
     * Filled by initializeFields with one state per visible key. A later call keeps the existing
     * state objects for keys that are still listed and drops the rest.
     */
    var fieldValues: Map<FieldKey, FlowState<Any?>> = emptyMap()
    /**
     * Holds the same objects as fieldValues, so reads through either map see the same value.
     */
    var fieldValueLiveData: Map<FieldKey, LiveData<Any?>> = emptyMap()
    var fieldValidations: Map<FieldKey, FlowState<ValidationResult?>> = emptyMap()
    var fieldValidationLiveData: Map<FieldKey, LiveData<ValidationResult?>> = emptyMap()

    val _suggestions = FlowState<List<PhoneCodeDialog.Item>>()
    val suggestionsState: LiveData<List<PhoneCodeDialog.Item>> = _suggestions
    val _dateRangeEvent = SingleLiveEvent<Pair<ZonedDateTime, ZonedDateTime>>()
    val dateRangeState: LiveData<Pair<ZonedDateTime, ZonedDateTime>> = _dateRangeEvent
    val _regionListEvent = SingleLiveEvent<Pair<List<ProvinceEntity>, ProvinceEntity?>>()
    val regionListState: LiveData<Pair<List<ProvinceEntity>, ProvinceEntity?>> = _regionListEvent
    val _genderListEvent = SingleLiveEvent<Pair<List<Gender>, Gender?>>()
    val genderListState: LiveData<Pair<List<Gender>, Gender?>> = _genderListEvent
    val _prefillEvent = SingleLiveEvent<List<Pair<FieldKey, Any?>>>()
    val prefillState: LiveData<List<Pair<FieldKey, Any?>>> = _prefillEvent
    val _refreshEvent = SingleLiveEvent<Unit>()
    val refreshState: LiveData<Unit> = _refreshEvent

    /**
     * Stored values as given to initializeFields, with the phone prefix stripped. A field whose
     * current value equals this entry is treated as unchanged by both getFormattedFieldValue and
     * validateField.
     */
    var initialValues: Map<FieldKey, Any?> = emptyMap()
    var fieldVisibility: Map<FieldKey, Boolean> = emptyMap()
    var fieldValidators: Map<FieldKey, Converter<Any?>> = emptyMap()
    var fieldDefaultValidators: Map<FieldKey, Converter<Any?>> = emptyMap()
    var regions: List<ProvinceEntity> = emptyList()
    var job: kotlinx.coroutines.Job? = null

    /**
     * Throws when key was not among the keys passed to initializeFields, because of the non-null
     * assertion.
     */
    fun <T> getRawFieldValue(key: FieldKey): T? = fieldValues[key]!!.value as T

    fun <T> getFormattedFieldValue(key: FieldKey): T? {
        // Hidden fields and fields still equal to their initial value give null, so only changed
        // visible values are returned.
        if (fieldVisibility[key] != true) return null
        if (initialValues[key] == fieldValues[key]?.value) return null

        val rawValue = fieldValues[key]?.value

        return when (key) {
            FieldKey.Phone -> {
                val phone = rawValue as String
                // The field state holds the number without the prefix, so the prefix is joined
                // back on here.
                StringUtils.concat(AppSettings.phonePrefix(), phone) as T
            }
            else -> rawValue as T
        }
    }

    /**
     * Chooses the validator for a value the user has changed. Ordinals 1, 7 and 14, and any
     * ordinal not listed such as 12 or 13, get a ConstantResultMapper.
     */
    fun createValidator(key: FieldKey): Converter<Any?> {
        val settings = userSettings
        // Branches follow the declaration order of FieldKey.
        return when (key.ordinal) {
            0 -> {
                LengthValidator(24)
            }
            1 -> {
                ConstantResultMapper()
            }
            2 -> {
                LengthValidator(24)
            }
            3 -> {
                // Limits are read from userSettings when the validator is created. Because
                // initializeFields reuses cached validators, later settings changes do not reach
                // validators that already exist.
                DateValidator(settings.minimumAge())
            }
            4 -> {
                EmptyTextValidator()
            }
            5 -> {
                EqualityMatcher(settings.ssnRule())
            }
            6 -> {
                EmptyTextValidator()
            }
            7 -> {
                ConstantResultMapper()
            }
            8 -> {
                EmptyTextValidator()
            }
            9 -> {
                EqualityMatcher(settings.postalCodePattern())
            }
            10 -> {
                EmptyTextValidator()
            }
            11 -> {
                PhoneNumberValidator(settings.phoneMinLength(), settings.phoneMaxLength(), true)
            }
            14 -> {
                ConstantResultMapper()
            }
            else -> {
                ConstantResultMapper()
            }
        } as Converter<Any?>
    }

    suspend fun initializeFields(
        visibleKeys: List<FieldKey>,
        existingData: Map<FieldKey, Pair<Any?, Boolean>>,
        includesAccount: Boolean,
        withValidation: Boolean,
        isEmbedded: Boolean
    ) {
        // Region list kept for the ordinal 10 picker in updateSelectionState.
        val addressDetails = addressRepository.fetchAll(false)
        regions = addressDetails

        // Existing states are reused. New states start from the stored data, with ordinal 1
        // defaulting to an empty string, ordinal 7 to the account action from userSettings, and
        // ordinal 11 to the stored text without the phone prefix.
        val values = visibleKeys
            .associateWith { key ->
                fieldValues[key] ?: FlowState<Any?>(
                    when (key.ordinal) {
                        1 -> {
                            val stored = existingData[key]
                            (stored?.first as? String) ?: ""
                        }
                        7 -> {
                            userSettings.defaultAccountAction()
                        }
                        11 -> {
                            val stored = existingData[key]
                            (stored?.first as? String)?.let {
                                it.removePrefix(AppSettings.phonePrefix())
                            }
                        }
                        else -> {
                            existingData[key]?.first
                        }
                    }
                )
            }
        fieldValues = values

        // Initial values come from the raw stored data; for the phone field the prefix is removed
        // so they match the field state.
        initialValues = visibleKeys.associateWith { key ->
            if (key == FieldKey.Phone) {
                (existingData[key]?.first as? String)?.removePrefix(AppSettings.phonePrefix())
            } else {
                existingData[key]?.first
            }
        }

        fieldValueLiveData = fieldValues

        val validations: Map<FieldKey, FlowState<ValidationResult?>> = visibleKeys
            .associateWith { key -> fieldValidations[key] ?: FlowState() }

        fieldValidations = validations
        fieldValidationLiveData = validations

        // Country is always hidden. Other keys use the stored flag, or includesAccount when
        // existingData has no entry for the key.
        val visibilitySettings = visibleKeys.associateWith { key ->
            when (key) {
                FieldKey.Country -> false
                else -> existingData[key]?.second ?: includesAccount
            }
        }
        fieldVisibility = visibilitySettings

        fieldValidators = visibleKeys.associateWith { key ->
            fieldValidators[key] ?: createValidator(key)
        }

        // Validators for unchanged values. At ordinal 5, any value is accepted when embedded;
        // otherwise the value must match the prefill. Every other ordinal reuses createValidator.
        val defaultValidators: Map<FieldKey, Converter<Any?>> = visibleKeys.associateWith { key ->
            val existingValidator = fieldDefaultValidators[key]
            if (existingValidator != null) {
                existingValidator
            } else {
                val prefill = initialValues[key]
                when (key.ordinal) {
                    5 -> {
                        if (isEmbedded) {
                            ConstantResultMapper()
                        } else {
                            // Fails when the stored prefill is not text; the unchanged (masked)
                            // prefill passes as it is.
                            prefill as String?
                            MatchValidator { prefill.orEmpty() }
                        } as Converter<Any?>
                    }
                    else -> {
                        createValidator(key)
                    }
                }
            }
        }
        fieldDefaultValidators = defaultValidators

        // Runs after all maps are rebuilt, since validateAll reads visibility, values and both
        // validator maps.
        if (withValidation) {
            validateAll()
        }

        _fieldVisibilityEvent.postValue(fieldVisibility)
    }

    fun updateSelectionState(key: FieldKey, value: Any?) {
        when (key.ordinal) {
            3 -> {
                // With minimumAge 18, the range end is 18 years and one day before now. That date
                // also becomes the start of the range when value is not a ZonedDateTime.
                val maxAge = userSettings.minimumAge()
                val maxDate = ZonedDateTime.now()
                    .minusYears(maxAge.toLong())
                    .minusDays(1)
                val initialDate = value as? ZonedDateTime ?: maxDate
                val range = Pair(initialDate, maxDate)
                _dateRangeEvent.postValue(range)
            }
            10 -> {
                val currentRegions = regions
                val selected = value as? ProvinceEntity
                val selection = Pair(currentRegions, selected)
                _regionListEvent.postValue(selection)
            }
            14 -> {
                val genders = Gender.values().toList()
                val selected = value as? Gender
                val selection = Pair(genders, selected)
                _genderListEvent.postValue(selection)
            }
            else -> {}
        }
    }

    /**
     * Does nothing for keys that initializeFields did not set up. When validate is true, the
     * field's validation state is updated at once.
     */
    fun setFieldValue(key: FieldKey, value: Any, validate: Boolean) {
        fieldValues[key]?.let { state ->
            state.value = value

            if (key == FieldKey.AddressLine && !validate) {
                addressHistory.tryEmit(value as String)
            }

            if (validate) {
                fieldValidations[key]?.value = validateField(key)
            }
        }
    }

    suspend fun onAddressResolved(suggestion: CardItem) {
        // The result's item holds a resolved address. When it is null, the items list is shown as
        // suggestions instead.
        val result = addressResolver.api.fetch(suggestion) as CardResult
        val address = result.item
        val predictions = result.items

        address?.let { details ->
            val cardDetails = details.details
            // Only visible fields are filled, and a missing city, province or postal code becomes
            // an empty string.
            val updates = mutableListOf<Pair<FieldKey, Any?>>()

            val line = details.text
            if (fieldVisibility[FieldKey.AddressLine] == true) {
                updates.add(FieldKey.AddressLine to line)
            }
            val city = cardDetails?.city ?: ""
            if (fieldVisibility[FieldKey.City] == true) {
                updates.add(FieldKey.City to city)
            }
            val province = cardDetails?.province ?: ""
            if (fieldVisibility[FieldKey.Province] == true) {
                updates.add(FieldKey.Province to province)
            }
            val zip = cardDetails?.postalCode ?: ""
            if (fieldVisibility[FieldKey.ZipCode] == true) {
                updates.add(FieldKey.ZipCode to zip)
            }

            // The prefill event is set before the values so observers receive the new text ahead
            // of the validation results. The refresh event follows both.
            _prefillEvent.setValue(updates)
            updates.forEach { (key, value) ->
                setFieldValue(key, value!!, true)
            }
            _refreshEvent.setValue(Unit)
        } ?: predictions?.let { places ->
            val line = suggestion.text
            // With no resolved address, the suggestion text goes into the address line directly.
            // It skips setFieldValue, so it is neither validated nor added to addressHistory.
            if (fieldVisibility[FieldKey.AddressLine] == true) {
                _prefillEvent.setValue(listOf(FieldKey.AddressLine to line))
                fieldValues[FieldKey.AddressLine]?.value = line
            }
            val items = places.map { place ->
                PhoneCodeDialog.Item.Entry(place)
            }
            _suggestions.setValue(items)
        }
    }

    fun validateField(key: FieldKey): ValidationResult? {
        val initial = initialValues[key]
        val current = fieldValues[key]?.value

        // Equality with the initial value selects the default validator. For example, an untouched
        // prefilled field at ordinal 5 is checked against its prefill instead of by the general
        // rule. A key with no validator gives null.
        return if (initial == current) {
            fieldDefaultValidators[key]?.let { validator ->
                val value = fieldValueLiveData[key]?.value
                validator.validate(value)
            }
        } else {
            fieldValidators[key]?.let { validator ->
                val value = fieldValueLiveData[key]?.value
                validator.validate(value)
            }
        }
    }

    /**
     * Returns true only if every visible field yields NavigationSuccess. Hidden fields are skipped
     * and keep their previous result, and an empty map gives true.
     */
    fun validateAll(): Boolean {
        var allValid = true

        fieldValidations.forEach { (key, state) ->
            if (fieldVisibility[key] == true) {
                val result = validateField(key)
                state.value = result

                // Once allValid is false it stays false, but each remaining visible field is still
                // validated so its state updates.
                if (allValid && result is ValidationResult.NavigationSuccess) {
                    return@forEach
                }

                allValid = false
            }
        }

        return allValid
    }
}
