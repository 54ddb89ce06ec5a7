package com.pelvevan.app.screens.auth.register.job

import com.pelvevan.domain.models.JobDescriptionStrategyType
import unnamed.AnalyticsEvent
import unnamed.BaseViewModel4
import unnamed.Card
import unnamed.CodedText
import unnamed.ConstantResultMapper
import unnamed.DataFlow
import unnamed.DependencyHolder2
import unnamed.EmptyTextValidator
import unnamed.ValidationError as ErrorMessage
import unnamed.EventSink2
import unnamed.FeatureFlags
import unnamed.JobDescriptionCommand
import unnamed.JobInfoAdapter
import unnamed.JobInfoField
import unnamed.JobSubmitter
import unnamed.KeyedItemLoader
import unnamed.LengthValidator
import unnamed.LocationDataTask
import unnamed.PatternUtils
import unnamed.PersonalInfoSource
import unnamed.PhoneNumberValidator
import unnamed.PostableLiveData
import unnamed.PostalCodeValidator
import unnamed.ReferenceRepository
import unnamed.SingleLiveEvent
import unnamed.ValidationResult
import unnamed.ValueCollector
import unnamed.collectEach
import unnamed.debounced
import unnamed.distinctValues
import unnamed.inScope
import unnamed.launchFlow
import unnamed.stateFlowOf

class JobDescriptionViewModel(
    private val jobRepository: JobSubmitter,
    private val locationRepository: DependencyHolder2,
    private val cityRepository: PersonalInfoSource,
    private val addressRepository: KeyedItemLoader,
    private val referenceRepository: ReferenceRepository,
    private val preferences: FeatureFlags,
    private val actionDispatcher: EventSink2
) : BaseViewModel4() {

    private var canSubmit = false
    private var regionsByCountry: Map<String, Map<String, List<String>>>? = null
    private var cities = emptyList<Card>()
    private var provinceOptions = emptyList<CodedText>()
    private var searchSuspended = false

    val employerNameInput = PostableLiveData<String?>()
    val titleInput = PostableLiveData<String?>()
    val secondaryInput = PostableLiveData<String?>()
    val tertiaryInput = PostableLiveData<String?>()

    val countryInput = PostableLiveData<String?>()
    val cityNameInput = PostableLiveData<String?>()
    val cityOptions = PostableLiveData<List<JobInfoAdapter.Item>?>()
    val cityInput = PostableLiveData<String?>()
    val postalCodeInput = PostableLiveData<String?>()
    val phoneInput = PostableLiveData<String?>()
    val phoneExtensionInput = PostableLiveData<String?>()

    val firstFlag = PostableLiveData(false)
    val secondFlag = PostableLiveData(false)
    val submitEnabled = PostableLiveData(false)
    val employerNameText = PostableLiveData<String?>()
    val thirdFlag = PostableLiveData(false)
    val completeFlag = PostableLiveData(jobRepository.isComplete())

    val fieldErrors = PostableLiveData<Map<JobInfoField, ValidationResult?>>()
    private val addressQuery = stateFlowOf("")

    val uiEvents = SingleLiveEvent<JobDescriptionCommand>()
    val viewStateEvents = SingleLiveEvent<ViewState>()
    val completionEvents = SingleLiveEvent<Event>()

    private val nameValidator = LengthValidator(null)
    private val postalCodeValidator = PostalCodeValidator(preferences.postalCodePattern())
    private val phoneValidator = PhoneNumberValidator(preferences.phoneCountryCode(), preferences.phonePattern(), true)
    private val requiredValidator = ConstantResultMapper()
    private val addressValidator = EmptyTextValidator()

    sealed class ViewState {
        object Idle : ViewState()
    }

    sealed class Event {
        data class Cancel(val strategyType: JobDescriptionStrategyType) : Event()
        data class Next(val strategyType: JobDescriptionStrategyType) : Event()
    }

    init {
        launchFlow(::setGlobalProgressVisibility, ::showErrorDialog) {
            val locationData = inScope(LocationDataTask(locationRepository, null))
            regionsByCountry = locationData.regions
            provinceOptions = locationData.options
            cities = cityRepository.source.load(false)
            // Fields are prefilled only when stored job details exist; otherwise the form starts
            // empty with submit disabled.
            val jobDetails = jobRepository.handleRequest()
            if (jobDetails != null) {
                val jobInfo = jobDetails.store
                jobInfo?.jobCategory?.let { employerNameInput.j(it) }
                jobInfo?.jobDescription?.let {
                    titleInput.j(it)
                    firstFlag.j(true)
                }
                jobInfo?.jobDetailedDescription?.let {
                    secondaryInput.j(it)
                    secondFlag.j(true)
                }
                jobInfo?.citizenship?.let { tertiaryInput.j(it) }

                val tracker = jobDetails.tracker
                tracker?.name?.let { employerNameText.j(it) }
                tracker?.streetAddress?.let { addressQuery.value = it }
                tracker?.city?.let { cityInput.j(it) }

                // The province id is matched against the loaded cities list, so cities must be
                // loaded first; an unknown id yields an empty string, which later validates as no
                // result.
                tracker?.provinceId?.let { id ->
                    val longId = id.toLong()
                    cityNameInput.j(cities.find { it.id == longId }?.name ?: "")
                }

                tracker?.postalCode?.let { postalCodeInput.j(it) }
                tracker?.businessPhoneNumber?.let { phoneInput.j(it) }
                tracker?.businessPhoneExtension?.let { phoneExtensionInput.j(it) }

                // Same lookup for the country against provinceOptions; an id not in the list
                // leaves the country text empty.
                tracker?.countryId?.let { id ->
                    countryInput.j(provinceOptions.find { it.id == id.toInt() }?.name ?: "")
                }

                // Form state is computed before validation because validateFields ends in
                // updateSubmitState, which reads canSubmit.
                updateFormState()
                validateFields()
            }
        }

        launchFlow {
            // The query is debounced by 500 ms and repeated equal values are skipped, so typing
            // "abc" quickly issues one search for "abc", not three.
            AddressSearchFlow(addressQuery, this@JobDescriptionViewModel)
                .debounced(500L)
                .distinctValues()
                .collectEach(::searchAddress)
        }
    }

    // Forwards address queries only while the search is not suspended.
    private class AddressSearchFlow(
        private val source: DataFlow<String>,
        private val viewModel: JobDescriptionViewModel
    ) : DataFlow<String> {
        override suspend fun collect(collector: ValueCollector<String>) {
            source.collect(AddressSearchCollector(collector, viewModel))
        }

        private class AddressSearchCollector<T>(
            private val downstream: ValueCollector<T>,
            private val viewModel: JobDescriptionViewModel
        ) : ValueCollector<T> {
            override suspend fun emit(value: T) {
                // The flag is read on each emission rather than captured at construction, so
                // toggling it takes effect for the very next value.
                if (!viewModel.searchSuspended) {
                    downstream.emit(value)
                }
            }
        }
    }

    private suspend fun searchAddress(query: String) {
        // A blank query clears the options instead of searching, so whitespace-only input never
        // reaches the repository.
        if (query.isBlank()) {
            cityOptions.j(emptyList())
            return
        }

        // A placeholder item is shown while the repository search is in flight; it is replaced by
        // the results, which may be an empty list.
        cityOptions.j(listOf(JobInfoAdapter.Item.Placeholder))

        val items = addressRepository.search(query).map {
            JobInfoAdapter.Item.Entry(it)
        }
        cityOptions.j(items)
    }

    /**
     * An event is dispatched and the form revalidated only for valid input, so invalid keystrokes
     * produce no analytics.
     */
    fun dispatchIfValid(event: AnalyticsEvent.FieldEvent, valid: Boolean) {
        if (valid) {
            dispatchAction(event)
            validateFields()
        }
    }

    fun dispatchAction(event: AnalyticsEvent.FieldEvent) {
        val change = AnalyticsEvent.RegistrationFieldChange(event)
        actionDispatcher.send(change)
    }

    fun updateSubmitState() {
        // Submit is enabled only when the required fields are satisfied and no field holds an
        // input error; null results, meaning empty fields, do not block it.
        val map = fieldErrors.d()
        val hasInputError = map?.values?.any { it is ValidationResult.InputErrorState } ?: false
        submitEnabled.j(canSubmit && !hasInputError)
    }

    fun validateFields() {
        val employerName = employerNameText.d()
        // Each field is validated only when non-empty; an empty field maps to null so it shows no
        // error and does not count as failed.
        val nameResult = if (!employerName.isNullOrEmpty()) nameValidator.validate(employerName) else null
        val namePair = Pair(JobInfoField.EmployerName, nameResult)

        val addressText = addressQuery.value
        val addressResult = if (!addressText.isNullOrEmpty()) addressValidator.validate(addressText) else null
        val addressPair = Pair(JobInfoField.EmployerAddress, addressResult)

        val cityText = cityInput.d()
        val cityResult = if (!cityText.isNullOrEmpty()) addressValidator.validate(cityText) else null
        val cityPair = Pair(JobInfoField.EmployerCity, cityResult)

        val provinceText = cityNameInput.d()
        // Province, country and extension are accepted whenever they have any text, since they
        // come from fixed choices or carry no format rule.
        val provinceResult = if (!provinceText.isNullOrEmpty()) ValidationResult.NavigationSuccess else null
        val provincePair = Pair(JobInfoField.EmployerProvince, provinceResult)

        val postalText = postalCodeInput.d()
        val postalResult = if (!postalText.isNullOrEmpty()) {
            // The postal code is checked here by matching the validator's pattern directly instead
            // of calling its validate method, giving the fixed InvalidPostalCode error on a
            // mismatch.
            if (PatternUtils.matches(postalText, postalCodeValidator.pattern)) {
                ValidationResult.NavigationSuccess
            } else {
                ValidationResult.InputErrorState(ErrorMessage.InvalidPostalCode)
            }
        } else null
        val postalCodePair = Pair(JobInfoField.EmployerPostalCode, postalResult)

        val countryText = countryInput.d()
        val countryResult = if (!countryText.isNullOrEmpty()) ValidationResult.NavigationSuccess else null
        val countryPair = Pair(JobInfoField.EmployerCountry, countryResult)

        val phoneText = phoneInput.d()
        val phoneResult = if (!phoneText.isNullOrEmpty()) phoneValidator.validate(phoneText) else null
        val phonePair = Pair(JobInfoField.EmployerPhone, phoneResult)

        val extText = phoneExtensionInput.d()
        val extResult = if (!extText.isNullOrEmpty()) ValidationResult.NavigationSuccess else null
        val extensionPair = Pair(JobInfoField.EmployerPhoneExtension, extResult)

        // The map always holds all eight fields, so consumers can clear stale errors for fields
        // that are now empty.
        val map = mapOf(namePair, addressPair, cityPair, provincePair, postalCodePair, countryPair, phonePair, extensionPair)
        fieldErrors.j(map)
        updateSubmitState()
    }

    fun updateFormState() {
        // Without an employer name no submission is possible. Once the first flag is set, a title
        // is required. Once the second flag is set, the secondary text is required.
        if (employerNameInput.d() == null) {
            canSubmit = false
        } else {
            canSubmit = if (firstFlag.d() == true && titleInput.d().isNullOrEmpty()) {
                false
            } else if (secondFlag.d() == true) {
                !secondaryInput.d().isNullOrEmpty()
            } else {
                true
            }
        }
        updateSubmitState()
    }
}
