/*
 * Holds the contact-us screen state as observable live data: field values, two validation maps,
 * submit enablement, progress flags and topics. Which fields exist depends on the premium flag,
 * which is read when the maps are built. The init block fills name and email from the user source
 * on each repository emission. For premium it also loads topics and picks the first one.
 * setFieldValue stores edits, validates them and recomputes isSubmitEnabled, and submit later
 * reads the same maps.
 */
package com.pelvevan.app.screens.mainmenu.main.help.contactus

import com.pelvevan.app.R
import kotlinx.coroutines.flow.first
import unnamed.Attachments
import unnamed.BaseViewModel4
import unnamed.ContactApi
import unnamed.ContactField
import unnamed.ContactUsRepository
import unnamed.FetchPolicy
import unnamed.LengthValidator
import unnamed.NoOpConverter
import unnamed.PostableLiveData
import unnamed.ResourceProvider
import unnamed.SingleLiveEvent
import unnamed.ThemeSourceHolder
import unnamed.Topic
import unnamed.UiConfig
import unnamed.UserDataSource
import unnamed.ValidationResult
import unnamed.launchFlowWithContext
import unnamed.launchFlowWithDefaults

class ContactUsViewModel(
    private val repository: ContactUsRepository,
    private val dataSource: UserDataSource,
    val apiService: ContactApi,
    private val resources: ResourceProvider,
    val featureFlags: UiConfig,
    private val topicsRepository: ThemeSourceHolder
) : BaseViewModel4() {

    override fun onEnter() {
        isGlobalProgressVisible.value = false
    }

    override fun onExit() {
        isGlobalProgressVisible.postValueOnMain(false)
    }

    sealed class Action {
        data object Close : Action()
        data object Submit : Action()
    }

    val actions: SingleLiveEvent<Action> = SingleLiveEvent()
    val finishEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    val categories by lazy { resources.getResArray(R.array.contact_us_categories) }

    // Evaluated on every access, the field set follows the current flag
    private val fields get() = if (featureFlags.isPremium()) premiumFields else standardFields

    /**
     * Built once from fields at construction, so the key set stays fixed even if the flag changes
     * later. This map is written only when setFieldValue is asked to validate.
     */
    val fieldValidations = LinkedHashMap<ContactField, PostableLiveData<ValidationResult>>().apply {
        fields.forEach { put(it, PostableLiveData()) }
    }
    /**
     * Written on every edit, and the only map isSubmitEnabled is derived from.
     */
    val visibleFieldValidations = LinkedHashMap<ContactField, PostableLiveData<ValidationResult>>().apply {
        fields.forEach { put(it, PostableLiveData()) }
    }
    val isLoading = PostableLiveData(false)

    val attachmentState = PostableLiveData<Attachments.State>()

    /**
     * submit reads from here with non-null assertions, so each field it uses needs a value before
     * submitting.
     */
    val fieldValues = LinkedHashMap<ContactField, PostableLiveData<String>>().apply {
        fields.forEach { put(it, PostableLiveData()) }
    }
    val isSubmitEnabled = PostableLiveData(false)

    val isGlobalProgressVisible = PostableLiveData(false)
    /**
     * These initial values read the flags once, at construction.
     */
    val showSubjectField = PostableLiveData(!featureFlags.isPremium())
    val showPremiumFields = PostableLiveData(featureFlags.isPremium())
    val isErrorShown = PostableLiveData(false)
    val isSupportAvailable = PostableLiveData(featureFlags.isSupportEnabled())
    val topicSelectionEvent = SingleLiveEvent<Pair<List<Topic>, Topic>>()
    val selectedTopic = PostableLiveData<Topic>()

    /**
     * Filled by the init loader only for premium, and stays empty otherwise.
     */
    var topics: List<Topic> = emptyList()

    init {
        // Reruns loadContactData on each emission of the repository source, and errors go to
        // showErrorDialog.
        launchFlowWithContext(repository.source.observe(), onError = ::showErrorDialog) { loadContactData() }
        launchFlowWithDefaults<Unit>(::setGlobalProgressVisibility) {
            if (!featureFlags.isPremium()) return@launchFlowWithDefaults
            topics = topicsRepository.source.load()
            // An empty topic list falls back to Topic(0, ""), so selectedTopic is set even when no
            // topics come back.
            selectedTopic.value = topics.firstOrNull() ?: Topic(0, "")
        }
    }

    private suspend fun loadContactData() {
        // Takes only the first emission of the user fetch.
        val user = dataSource.fetch(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE).first()

        if (featureFlags.isPremium()) {
            fieldValues[ContactField.Name]?.value = user.fullName
        } else {
            fieldValues[ContactField.Name]?.value = user.firstName
            fieldValues[ContactField.LastName]?.value = user.lastName
        }
        fieldValues[ContactField.Email]?.value = user.email

        // Prefilled fields are marked valid up front so they don't block submit. In premium mode
        // the LastName writes are skipped by ?. because that key is absent.
        fieldValidations[ContactField.Name]?.value = ValidationResult.NavigationSuccess
        fieldValidations[ContactField.LastName]?.value = ValidationResult.NavigationSuccess
        fieldValidations[ContactField.Email]?.value = ValidationResult.NavigationSuccess

        visibleFieldValidations[ContactField.Name]?.value = ValidationResult.NavigationSuccess
        visibleFieldValidations[ContactField.LastName]?.value = ValidationResult.NavigationSuccess
        visibleFieldValidations[ContactField.Email]?.value = ValidationResult.NavigationSuccess
    }

    /**
     * Creates a new validator on each call. Name and LastName use a length of 24, Email a
     * NoOpConverter, and the rest LengthValidator(null).
     */
    private fun createValidator(field: ContactField) = when (field) {
        ContactField.Name -> LengthValidator(24)
        ContactField.LastName -> LengthValidator(24)
        ContactField.Email -> NoOpConverter()
        ContactField.Subject -> LengthValidator(null)
        ContactField.Company -> LengthValidator(null)
        ContactField.Message -> LengthValidator(null)
    }

    fun setFieldValue(field: ContactField, value: String, validate: Boolean) {
        fieldValues[field]?.value = value

        if (validate) fieldValidations[field]?.value = createValidator(field).convert(value)
        // Runs whether or not validate is set, so submit enablement tracks every edit.
        visibleFieldValidations[field]?.value = createValidator(field).convert(value)

        // Every field must be NavigationSuccess, and a never-set entry is null and keeps submit
        // off. For example, in standard mode with Name, LastName and Email prefilled, typing a
        // Subject still leaves Message null, so the result is false.
        isSubmitEnabled.value = visibleFieldValidations.values
            .map { validationLiveData -> validationLiveData.value }
            .all { validation -> validation is ValidationResult.NavigationSuccess }
    }

    companion object {
        /**
         * This order becomes the iteration order of the LinkedHashMaps built from fields.
         */
        val standardFields = listOf(
            ContactField.Name,
            ContactField.LastName,
            ContactField.Email,
            ContactField.Subject,
            ContactField.Message
        )

        val premiumFields = listOf(
            ContactField.Name,
            ContactField.Email,
            ContactField.Message,
            ContactField.Company
        )
    }
}
