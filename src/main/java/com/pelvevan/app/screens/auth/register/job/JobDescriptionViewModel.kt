/*
 * Drives a registration step that collects a job choice and employer contact details, then checks
 * them and decides whether submitting is allowed. On creation it loads location data, the province
 * list and any saved job details, posts the saved values into the input fields, and recomputes
 * form state and validation. A second flow turns typing in addressQuery into address suggestions
 * in cityOptions. Picker taps send a JobDescriptionCommand through uiEvents, and cancel sends an
 * Event through completionEvents. submitEnabled is true only when updateFormState has set
 * canSubmit and validateFields has found no InputErrorState.
 */
package com.pelvevan.app.screens.auth.register.job

import com.pelvevan.domain.models.JobDescriptionStrategyType
import unnamed.AnalyticsEvent
import unnamed.BaseViewModel4
import unnamed.CardItem
import unnamed.CodedText
import unnamed.ConstantResultMapper
import unnamed.DataFlow
import unnamed.DependencyHolder2
import unnamed.EmptyTextValidator
import unnamed.ValidationError as ErrorMessage
import unnamed.EventSink2
import unnamed.ExportMode
import unnamed.FeatureFlags
import unnamed.ExportConfig as JobDescriptionCommand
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
import unnamed.ProvinceEntity
import unnamed.PostalCodeValidator
import unnamed.AddressRepository as ReferenceRepository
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
    val jobRepository: JobSubmitter,
    private val locationRepository: DependencyHolder2,
    private val cityRepository: PersonalInfoSource,
    val addressRepository: KeyedItemLoader,
    val referenceRepository: ReferenceRepository,
    private val featureFlags: FeatureFlags,
    private val analytics: EventSink2
) : BaseViewModel4() {

    /**
     * Only updateFormState writes this. It starts false, so submit stays disabled until saved
     * details load or the form is recomputed.
     */
    private var canSubmit = false
    /**
     * A three-level choice tree: the top keys feed the category picker, the keys under the chosen
     * category feed the description picker, and the list under category and title feeds the
     * detailed-description picker. It is null until the location task finishes, so every picker
     * opens with an empty list until then.
     */
    var regionsByCountry: Map<String, Map<String, List<String>>>? = null
    /**
     * Searched by id to turn a saved provinceId into a name for cityNameInput; its names also fill
     * the province picker.
     */
    var cities = emptyList<ProvinceEntity>()
    /**
     * Saved countryId values are matched against each entry's code. Both country pickers offer the
     * entries' text.
     */
    var provinceOptions = emptyList<CodedText>()
    /**
     * While true, AddressSearchFlow drops query values before the debounce, so no search starts
     * for them.
     */
    var searchSuspended = false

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

    /**
     * When true, updateFormState requires titleInput to be non-empty; secondFlag does the same for
     * secondaryInput. Both are set to true when saved values for those fields load.
     */
    val firstFlag = PostableLiveData(false)
    val secondFlag = PostableLiveData(false)
    val submitEnabled = PostableLiveData(false)
    val employerNameText = PostableLiveData<String?>()
    val thirdFlag = PostableLiveData(false)
    /**
     * Read once from the repository when the view model is built.
     */
    val completeFlag = PostableLiveData(jobRepository.isComplete())

    /**
     * Holds one entry per employer field. A null result means the field was empty and was not
     * checked.
     */
    val fieldErrors = PostableLiveData<Map<JobInfoField, ValidationResult?>>()
    val addressQuery = stateFlowOf("")

    val uiEvents = SingleLiveEvent<JobDescriptionCommand>()
    val viewStateEvents = SingleLiveEvent<ViewState>()
    val completionEvents = SingleLiveEvent<Event>()

    private val nameValidator = LengthValidator(null)
    private val postalCodeValidator = PostalCodeValidator(featureFlags.postalCodePattern())
    private val phoneValidator = PhoneNumberValidator(featureFlags.phoneLength, featureFlags.phonePattern(), true)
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
            // Runs first because the saved-detail lookups below need the regions, options and
            // cities it loads.
            val locationData = inScope(LocationDataTask(locationRepository, null))
            regionsByCountry = locationData.regions
            provinceOptions = locationData.options
            cities = cityRepository.api.fetchAll(false)
            // When this returns null, nothing is posted and neither recompute runs, so
            // submitEnabled keeps its initial false.
            val jobDetails = jobRepository.handleRequest()
            if (jobDetails != null) {
                val jobInfo = jobDetails.store
                jobInfo?.jobCategory?.let { employerNameInput.post(it) }
                jobInfo?.jobDescription?.let {
                    titleInput.post(it)
                    firstFlag.post(true)
                }
                jobInfo?.jobDetailedDescription?.let {
                    secondaryInput.post(it)
                    secondFlag.post(true)
                }
                jobInfo?.citizenship?.let { tertiaryInput.post(it) }

                val tracker = jobDetails.tracker
                tracker?.name?.let { employerNameText.post(it) }
                // Setting addressQuery also feeds the suggestion flow below, unless
                // searchSuspended is true.
                tracker?.streetAddress?.let { addressQuery.value = it }
                tracker?.city?.let { cityInput.post(it) }

                tracker?.provinceId?.let { id ->
                    val longId = id.toLong()
                    // The saved id is converted to Long to match entity ids. When no province
                    // matches, an empty string is posted, so validateFields gives the province a
                    // null result.
                    cityNameInput.post(cities.find { it.id == longId }?.name ?: "")
                }

                tracker?.postalCode?.let { postalCodeInput.post(it) }
                tracker?.businessPhoneNumber?.let { phoneInput.post(it) }
                tracker?.businessPhoneExtension?.let { phoneExtensionInput.post(it) }

                tracker?.countryId?.let { id ->
                    countryInput.post(provinceOptions.find { it.code == id.toInt() }?.text ?: "")
                }

                // updateFormState sets canSubmit first. validateFields then posts the errors and
                // calls updateSubmitState, so the final submitEnabled reflects both.
                updateFormState()
                validateFields()
            }
        }

        launchFlow {
            // Values pass the searchSuspended filter, then must stay unchanged for 500 ms, then
            // repeats are dropped before searchAddress runs.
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
        /**
         * Wraps each downstream collector so that every value from addressQuery passes the filter
         * below.
         */
        override suspend fun collect(collector: ValueCollector<String>) {
            source.collect(AddressSearchCollector(collector, viewModel))
        }

        private class AddressSearchCollector<T>(
            private val downstream: ValueCollector<T>,
            private val viewModel: JobDescriptionViewModel
        ) : ValueCollector<T> {
            override suspend fun emit(value: T) {
                // The flag is read at each emission, so changing it affects the next value without
                // restarting the flow.
                if (!viewModel.searchSuspended) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * A blank query clears the suggestions. Any other query first shows a single Placeholder item
     * and then replaces it with one Entry per loaded item.
     */
    private suspend fun searchAddress(query: String) {
        if (query.isBlank()) {
            cityOptions.post(emptyList())
            return
        }

        cityOptions.post(listOf(JobInfoAdapter.Item.Placeholder))

        // Each loaded element is cast to CardItem, so an element of any other type throws
        // ClassCastException.
        val items = (addressRepository.loadKeyedItems(query) as List<*>).map {
            JobInfoAdapter.Item.Entry(it as CardItem)
        }
        cityOptions.post(items)
    }

    /**
     * Invalid input neither sends analytics nor revalidates, so fieldErrors keeps its previous
     * results.
     */
    fun dispatchIfValid(event: AnalyticsEvent.Field, valid: Boolean) {
        if (valid) {
            dispatchAction(event)
            validateFields()
        }
    }

    fun dispatchAction(event: AnalyticsEvent.Field) {
        val change = AnalyticsEvent.RegistrationFieldChange(event)
        analytics.send(change)
    }

    fun updateSubmitState() {
        val map = fieldErrors.value
        // Only InputErrorState blocks submitting. Null or other results do not. For example, with
        // canSubmit true and an invalid postal code, this posts false.
        val hasInputError = map?.values?.any { it is ValidationResult.InputErrorState } ?: false
        submitEnabled.post(canSubmit && !hasInputError)
    }

    /**
     * Each empty field gets a null result. Province, country and extension pass just by being
     * non-empty, while name, address, city, postal code and phone are checked.
     */
    fun validateFields() {
        val employerName = employerNameText.value
        val nameResult = if (!employerName.isNullOrEmpty()) nameValidator.validate(employerName) else null
        val namePair = Pair(JobInfoField.EmployerName, nameResult)

        val addressText = addressQuery.value
        val addressResult = if (!addressText.isNullOrEmpty()) addressValidator.validate(addressText) else null
        val addressPair = Pair(JobInfoField.EmployerAddress, addressResult)

        val cityText = cityInput.value
        val cityResult = if (!cityText.isNullOrEmpty()) addressValidator.validate(cityText) else null
        val cityPair = Pair(JobInfoField.EmployerCity, cityResult)

        val provinceText = cityNameInput.value
        val provinceResult = if (!provinceText.isNullOrEmpty()) ValidationResult.NavigationSuccess else null
        val provincePair = Pair(JobInfoField.EmployerProvince, provinceResult)

        val postalText = postalCodeInput.value
        val postalResult = if (!postalText.isNullOrEmpty()) {
            // The postal code is matched directly against the validator's pattern, which comes
            // from the feature flags. A mismatch gives InvalidPostalCode.
            if (PatternUtils.matches(postalText, postalCodeValidator.pattern)) {
                ValidationResult.NavigationSuccess
            } else {
                ValidationResult.InputErrorState(ErrorMessage.InvalidPostalCode)
            }
        } else null
        val postalCodePair = Pair(JobInfoField.EmployerPostalCode, postalResult)

        val countryText = countryInput.value
        val countryResult = if (!countryText.isNullOrEmpty()) ValidationResult.NavigationSuccess else null
        val countryPair = Pair(JobInfoField.EmployerCountry, countryResult)

        val phoneText = phoneInput.value
        val phoneResult = if (!phoneText.isNullOrEmpty()) phoneValidator.validate(phoneText) else null
        val phonePair = Pair(JobInfoField.EmployerPhone, phoneResult)

        val extText = phoneExtensionInput.value
        val extResult = if (!extText.isNullOrEmpty()) ValidationResult.NavigationSuccess else null
        val extensionPair = Pair(JobInfoField.EmployerPhoneExtension, extResult)

        // Eight distinct keys, so every field has an entry on each run, even if its result is
        // null.
        val map = mapOf(namePair, addressPair, cityPair, provincePair, postalCodePair, countryPair, phonePair, extensionPair)
        fieldErrors.post(map)
        updateSubmitState()
    }

    fun updateFormState() {
        // Only null blocks here: an empty category string still counts as chosen.
        if (employerNameInput.value == null) {
            canSubmit = false
        } else {
            // For example, firstFlag true with an empty title gives false. firstFlag false,
            // secondFlag true and a secondary value "Y" give true. A filled title still falls
            // through to the secondFlag check.
            canSubmit = if (firstFlag.value == true && titleInput.value.isNullOrEmpty()) {
                false
            } else if (secondFlag.value == true) {
                !secondaryInput.value.isNullOrEmpty()
            } else {
                true
            }
        }
        updateSubmitState()
    }

    /** The pickers' taps: each opens its picker on the current choice and the choices it has. */
    fun onCategoryClicked() = openPicker(employerNameInput.value, regionsByCountry?.keys?.toList(), ExportMode.Category)

    /**
     * If the chosen category is not in the map, the options are null and the picker opens empty.
     */
    fun onDescriptionClicked() =
        openPicker(titleInput.value, regionsByCountry?.get(employerNameInput.value)?.keys?.toList(), ExportMode.Description)

    fun onDetailedDescriptionClicked() = openPicker(
        secondaryInput.value, regionsByCountry?.get(employerNameInput.value)?.get(titleInput.value), ExportMode.DetailedDescription,
    )

    /**
     * Citizenship uses the same option texts as the employer country picker, but it reads and
     * fills tertiaryInput.
     */
    fun onCountryClicked() = openPicker(tertiaryInput.value, provinceOptions.map { it.text }, ExportMode.Citizenship)

    fun onEmployerCountryClicked() = openPicker(countryInput.value, provinceOptions.map { it.text }, ExportMode.EmployerCountry)

    fun onEmployerProvinceClicked() = openPicker(cityNameInput.value, cities.map { it.name }, ExportMode.EmployerProvince)

    private fun openPicker(selected: String?, options: List<String>?, mode: ExportMode) {
        // Null options become an empty list, and the command is set as the event's value directly
        // rather than posted.
        uiEvents.value = JobDescriptionCommand(selected, options.orEmpty(), mode)
    }

    fun onCancelClicked() {
        // The cancel event carries the strategy type the repository reports when it is tapped.
        completionEvents.value = Event.Cancel(jobRepository.getType())
    }

    /** A tapped address suggestion: the address fills the employer's fields (LoadEmployerAddressCoroutine). */
    fun onAddressSuggestionClicked(item: JobInfoAdapter.Item.Entry) {
        // Runs LoadEmployerAddressCoroutine for the tapped entry, with the global progress
        // indicator and the error dialog handling failures.
        launchFlow(::setGlobalProgressVisibility, ::showErrorDialog) { LoadEmployerAddressCoroutine(this@JobDescriptionViewModel, item).invoke() }
    }
}
