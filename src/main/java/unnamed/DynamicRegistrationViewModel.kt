/*
 * Runs a server-driven, multi-step registration screen: it resumes or starts a registration
 * through the repository, turns each returned step's items into Compose states in fieldsFlow,
 * validates input locally and submits steps back. Every step that arrives, whether from a submit,
 * a poll, an observer update or a selection, passes through updateStatesWithData. That method may
 * hand off to a Dokobit PIN login, open a redirect, start a status poller, jump further steps or
 * finish with login and navigation. UI input enters through handleUiAction and leaves through
 * LiveData fields, single-shot events and the uiEvents flow. registrationId, isProcessingSubmit,
 * lastUrl and pollingJob are state shared between these paths.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.biometric.BiometricManager
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.DokobitReceivePin
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.DynamicRegistrationRepository.StatusResult
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * repository is a var because initState replaces it with defaultRepository before each fresh load,
 * and every later call goes to that instance. context is used only once, in init, to initialise
 * Places, and placeClient serves both address autocompletion and place detail lookups.
 */
@FlowPreview
class DynamicRegistrationViewModel(
    var repository: DynamicRegistrationRepository,
    val defaultRepository: DynamicRegistrationRepository,
    val sessionManager: SessionRepository,
    val registrationTracker: RegistrationTracker,
    val sessionEvents: SessionEvents,
    val coroutineRepository: CoroutineRepository,
    val appConfig: AppConfig,
    val loginStateRepository: LoginStateRepository,
    context: Context,
    val contentRepository: ContentRepository,
    authResultRepository: AuthResultRepository,
    val analyticsController: AnalyticsController,
    val appLogger: AppLogger,
    val appEventLogger: AppEventLogger,
    val biometricProvider: BiometricProvider,
    val dokobitInteractor: AuthDataSource,
    val deepLinkHandler: DeepLinkProvider,
    val socialAuthInteractor: SocialAuthInteractor,
    val placeClient: PlacesClient,
) : BaseViewModel() {
    /**
     * Set before a submit or selection coroutine starts and reset in its finally block. While it
     * is true, onSubmit and submitSelection return at once, and the registration observer ignores
     * updates.
     */
    var isProcessingSubmit = false
    /**
     * URL of the last redirect that was opened. handleRedirect opens a URL only when it differs
     * from this value, so repeated polls that return the same redirect step do not open it again.
     * It is reset to null when a step has no redirect field or no URL.
     */
    var lastUrl: String? = null
    /**
     * Ticker collection started by updateStatesWithData. Each path that shows a new step cancels
     * and joins it first, so at most one poller is referenced here.
     */
    var pollingJob: Job? = null
    /**
     * observeDynamicRegistration returns early while this job is still active, so only one
     * collector of registration updates is started through it.
     */
    var dynamicRegistrationObserverJob: Job? = null
    /**
     * Collector of deep link messages for the Google sign-up callback. loadRegistration cancels it
     * before starting a new one.
     */
    var googleCallbackObserverJob: Job? = null
    /**
     * Set by handleRegistrationCallback just before its status check and cleared by
     * checkRegistrationStatus only after the refresh succeeds. If the refresh threw, the flag
     * stays true and loadRegistration retries through checkRegistrationStatus.
     */
    var pollingActivated = false
    /**
     * Set when a redirect step arrives without a URL. The next updateStatesWithData clears it
     * along with fieldError, and while it is set, loadRegistration retries with a status refresh
     * instead of starting over.
     */
    var showError = false
    /**
     * Each debounced address query cancels this job before replacing it, so an older query cannot
     * overwrite the suggestions of a newer one.
     */
    var fetchAutocompletePredictionsJob: Job? = null
    /**
     * Set once a Dokobit PIN has been requested. After that, handleDokobitAuthentication returns
     * false, so the PIN flow starts at most once per view model.
     */
    var isPasswordRequested = false
    val brand: Brand = Brand.current()
    /**
     * The pattern accepts any text from 10 to 127 characters long, and the configured password
     * rules are added to it.
     */
    val passwordValidator = PasswordValidator(".{10,127}", appConfig.passwordRules())
    /**
     * The step currently on screen. updateStatesWithData compares it with each incoming step to
     * decide whether to reset state, and onSubmit and onBack read it.
     */
    val registrationStepFlow = MutableLiveData<RegistrationStep?>()
    /**
     * Set to false whenever a step arrives from another flow or with another stepIndex. No method
     * here sets it to true.
     */
    val state = MutableLiveData(false)
    /**
     * Carries errors to the UI. Server messages and field error keys arrive as a Throwable whose
     * message is the repository's error key prefix followed by the key, and null clears the shown
     * error.
     */
    val fieldError = SingleLiveEvent<Throwable?>()
    val navigationAction = SingleLiveEvent<NavigationEvent>()
    /**
     * Taken from the step metadata values DisplayStep and TotalDisplaySteps. A value that is
     * missing or not a Number gives 0.
     */
    val stepIndexFlow = MutableLiveData(0)
    val totalStepsFlow = MutableLiveData(0)
    /**
     * Holds the result of validateFields(true). It is recomputed after every shown step and every
     * input change.
     */
    val submitting = MutableLiveData(false)
    /**
     * One MutableState per step item. Many methods mutate the field objects in place or replace
     * single states, so the UI can update one field without the whole list being posted again.
     */
    val fieldsFlow = MutableLiveData<List<MutableState<ContractFieldState>>>()
    val showProcessing = MutableLiveData(false)
    val showRegulatoryFlow = MutableLiveData(false)
    /**
     * An empty string means no registration is known; refreshRegistrationStatus then skips the
     * status call entirely.
     */
    var registrationId = ""
    val closeRequested = SingleLiveEvent<Unit>()
    val uiEvents = MutableSharedFlow<RegistrationUiEvent>()
    val addressSuggestions = MutableLiveData<List<AddressSuggestionItem>>()
    /**
     * Postal code queries from onInputChanged go in here, and the collector started in init
     * debounces them.
     */
    val searchAddressFlow = FlowFactory.create<String>()
    val placeSuggestions = MutableLiveData<List<PlacePrediction>>()
    val finish = MutableLiveData(false)
    /**
     * Last address text sent to Places. The same text is not requested twice in a row.
     */
    var currentAddressInput = ""
    /**
     * Non-blank fields keyed by their lowercased name, gathered across all steps by
     * saveInputFields; a later field with the same name replaces the earlier one.
     * handleDokobitAuthentication reads these to find a personal code or phone number entered on
     * an earlier step.
     */
    val inputFields = LinkedHashMap<String, ContractFieldState>()
    /**
     * Last value typed into a password field. finishRegistration puts it into the LoginData for
     * the fingerprint suggestion.
     */
    var password = ""

    /**
     * The search collector is set up before loadRegistration runs, so postal code input from the
     * first step already has a consumer.
     */
    init {
        Timber.i("DynamicRegistrationViewModel init")
        Places.initializeWithNewPlacesApiEnabled(context, "DEFAULT_API_KEY")
        addressSuggestions.value = emptyList()
        // A query reaches the collector only after 500 ms without a newer one. For example, typing
        // "12" and then "123" within that time delivers only "123".
        viewModelScope.launch { searchAddressFlow.debounce(500L).collect { query: String ->
            Timber.i("DynamicRegistrationViewModel searchAddressFlow $query")
            // A single loading row replaces any earlier suggestions while the query is handled.
            addressSuggestions.value = listOf<AddressSuggestionItem>(AddressSuggestionItem.Loading)
            // Cancelling the previous job keeps a slower, older query from overwriting the result
            // of this one.
            fetchAutocompletePredictionsJob?.cancel()
            // The postal code lookup this search ran is declared nowhere in this version: the
            // loading row is taken down again.
            fetchAutocompletePredictionsJob = viewModelScope.launch {
                addressSuggestions.value = emptyList()
            }
        } }

        // Picks how to load: a pending Google callback, a retry after an error, a pending status
        // check, or a fresh start.
        loadRegistration()
    }

    /**
     * Finishes a Google sign-up from its callback code and state. A non-null customer id means the
     * account was created, so the view model logs in and closes. A null id switches to polling the
     * registration status. An account verification error leads to the verification screen, and any
     * other exception reaches the caller.
     */
    suspend fun handleRegistrationCallback(
        callback: NavigationEvent.PaymentEvents.RegistrationCallbackLink,
        code: String,
        state: String
    ) {
        // Pollers and repository coroutines are stopped before the registration call, so a status
        // poll cannot replace the screen while it is in flight.
        coroutineRepository.cancelAll()
        pollingJob?.cancelAndJoin()
        pollingJob = null
        // The saved id is restored here because this path can run before initState has set
        // registrationId.
        val savedId = repository.getRegistrationId()
        registrationId = savedId ?: ""
        val customerId: Long?
        try {
            customerId = socialAuthInteractor.api.registerWithGoogle(code, state)
        } catch (error: AppError.AccountVerificationNeededError) {
            // Removing the callback message keeps pendingGoogleCallback from finding the same link
            // again on the next loadRegistration.
            deepLinkHandler.removeMessage(callback)
            repository.clearRegistration()
            navigationAction.value = NavigationEvent.Verification(error.id, error.onlyIdenfy)
            return
        }
        deepLinkHandler.removeMessage(callback)
        if (customerId != null) {
            repository.clearRegistration()
            registrationTracker.trackRegistered(customerId)
            completeLogin()
            navigationAction.value = NavigationEvent.Close
            return
        }
        // The flag is set before the check, so if the check throws, loadRegistration retries the
        // check instead of starting a new registration.
        pollingActivated = true
        checkRegistrationStatus()
    }

    /**
     * True only when the repository reports that login is skipped, the step is final and it
     * carries a customer id. onSubmit, onBack and the Close action then log in instead of
     * submitting or closing.
     */
    fun isFirstStepReady(step: RegistrationStep?): Boolean {
        if (step == null) {
            return false
        }
        return repository.isLoginSkipped() && step.data.isFinalStep && step.customerId != null
    }

    /**
     * In the login flow the UI is asked to confirm the close; in any other flow the screen closes
     * at once through closeFlow.
     */
    suspend fun requestClose() {
        if (repository.isLoginFlow()) {
            uiEvents.emit(RegistrationUiEvent.ConfirmClose)
        } else {
            closeFlow()
        }
    }

    /**
     * Order matters here. fetchRegistrationStep sets registrationId, saving it lets a later load
     * resume the same registration, and the observer starts only after the first step is shown.
     */
    suspend fun initState() {
        repository = defaultRepository
        val step = fetchRegistrationStep()
        repository.saveRegistrationId(registrationId)
        updateStatesWithData(step, 0)
        submitting.value = validateFields(true)
        observeDynamicRegistration()
    }

    /**
     * Hidden fields are never enabled. A field with a RequiredField property is enabled only when
     * the named field has a non-null value that equals RequiredValue, or differs from
     * RequiredNotValue. For example, with RequiredField "Country" and RequiredValue "LT", the
     * field is enabled only while Country holds "LT". If neither condition property is present, or
     * the named field is missing, the field stays disabled.
     */
    fun isFieldEnabled(
        contractFieldState: ContractFieldState,
        list: List<MutableState<ContractFieldState>>
    ): Boolean {
        val contentField = contractFieldState.properties
        val requiredField = contentField?.get("RequiredField")
        val requiredValue = contentField?.get("RequiredValue")
        val requiredNotValue = contentField?.get("RequiredNotValue")
        val selected = list.firstOrNull { it.value.name == requiredField }?.value?.value

        return !contractFieldState.isHidden && (requiredField == null || selected != null &&
                (requiredValue != null && selected == requiredValue.toString() || requiredNotValue != null && selected != requiredNotValue.toString()))
    }

    /**
     * Handles one change to a field. Email, personal code, postal code and address fields get
     * their checks while the user types. Passwords are validated on every change, and other fields
     * only when isDone is true. Group checkboxes are then synced, the field's state is replaced,
     * and select fields narrow their dependent select.
     */
    private fun onInputChanged(name: String, newValue: String, isDone: Boolean) {
        val current = fieldsFlow.value?.firstOrNull { it.value.name == name }?.value
        // For Betarabia phone fields, a done event carries the chosen prefix option, so it goes
        // into selectedOption. Every other change goes into value.
        val changedValue = if (brand == Brand.Betarabia && current.isPhone() && isDone) {
            current?.copy(selectedOption = newValue)
        } else {
            current?.copy(value = newValue)
        }
        Timber.i("DynamicRegistrationViewModel onInputChanged $name and value $newValue and done: $isDone changedvalue $changedValue")
        if (changedValue != null) {
            if (changedValue.isEmail() && !isDone) {
                val confirmName = "confirm" + changedValue.name
                val confirmField = fieldsFlow.value
                    ?.firstOrNull { it.value.name.equals(confirmName, ignoreCase = true) }?.value
                Timber.i("DynamicRegistrationViewModel onInputChanged EMAIL $name and value $confirmName and foundinput: ${confirmField?.name}")
                if (confirmField != null && !confirmField.value.isNullOrEmpty()) {
                    val result = if (newValue.isEmpty()) {
                        ValidationResult.Invalid(ValidationError.Empty)
                    } else if (newValue == confirmField.value) {
                        ValidationResult.Valid
                    } else {
                        ValidationResult.Invalid(ValidationError.Mismatch)
                    }
                    confirmField.validationResult = result
                    if (result is ValidationResult.Invalid) {
                        confirmField.hasError = true
                        confirmField.errorKey = ("register_need_match_" + confirmField.name).lowercase(Locale.ROOT)
                    } else if (result is ValidationResult.Valid) {
                        confirmField.hasError = false
                        confirmField.errorKey = ""
                    }
                }
            }
        }
        // The personal code is checked against its regex while typing. Only a Valid result is
        // written to the field; an Invalid one is just logged, so no error shows in the middle of
        // typing.
        if (changedValue.isPersonalCode() && !isDone && changedValue?.regex != null) {
            Timber.i("DynamicRegistrationViewModel onInputChanged $name and value $newValue and regex ${changedValue.regex}")
            // Shared with the asynchronous personal code check below.
            val validation = Ref.ObjectRef<ValidationResult>()
            val result = if (matchesRegex(newValue, changedValue.regex!!)) {
                ValidationResult.Valid
            } else {
                ValidationResult.Invalid(ValidationError.Invalid)
            }
            validation.element = result
            if (result is ValidationResult.Invalid) {
                Timber.i("DynamicRegistrationViewModel onInputChanged regex validation $result")
            } else {
                changedValue.validationResult = validation.element
            }
        }
        // The data type is read only when the property holds a Double. Any other type, or a
        // missing property, falls back to 0.
        val personalDataType: Number = (changedValue?.properties?.get("PersonalDataType") as? Double) ?: 0
        if (PersonalDataType.fromValue(personalDataType.toInt()) == PersonalDataType.PostalCode && !isDone) {
            Timber.i("DynamicRegistrationViewModel onInputChanged ${newValue.length} >= 2")
            // previous is the stored value before this change, because the new copy is written
            // only at the end. Text that is unchanged apart from case returns from the whole
            // method, which also skips validation and the state write.
            val previous = fieldsFlow.value?.firstOrNull { it.value.name == name }?.value?.value
            if (previous.equals(newValue, ignoreCase = true)) {
                return
            }
            // The search prefers digits over letters. "AB12" gives "12", "AB1" gives "AB" because
            // "1" is too short, and "A1" sends nothing.
            if (newValue.length >= 2) {
                var query = newValue.filter { it.isDigit() }
                if (query.length < 2) {
                    query = newValue.filter { it.isLetter() }
                }
                if (query.length >= 2) {
                    Timber.i("DynamicRegistrationViewModel onInputChanged searchAddressFlow.tryEmit($query)")
                    searchAddressFlow.tryEmit(query)
                }
            }
        }
        if (changedValue.isAddress() && !isDone) {
            Timber.i("DynamicRegistrationViewModel onInputChanged ${newValue.length} >= 2")
            val previous = fieldsFlow.value?.firstOrNull { it.value.name == name }?.value?.value
            if (previous.equals(newValue, ignoreCase = true)) {
                return
            }
            // A search needs at least 3 characters that differ from the last query. Each request
            // gets a new session token, is limited to the "address" type and uses the first
            // configured country code, so countryCodes must not be empty.
            if (newValue.length >= 3 && currentAddressInput != newValue) {
                currentAddressInput = newValue
                val request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(AutocompleteSessionToken.newInstance())
                    .setQuery(currentAddressInput)
                    .setTypesFilter(listOf("address"))
                    .setCountries(appConfig.countryCodes.first())
                    .build()
                // The result arrives later through the Task listener and replaces placeSuggestions
                // with place id and full text pairs. A failure is only logged.
                placeClient.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        placeSuggestions.value = response.autocompletePredictions.map { PlacePrediction(it.placeId, it.getFullText(null).toString()) }
                    }
                    .addOnFailureListener { Timber.e(it) }
            }
        }
        // Used only by the checkbox group logic below. It starts true and is turned false by any
        // unchecked member.
        var allChecked = true
        // A password is validated on every keystroke, and its error key is the lowercased name
        // plus "_regex_validation", so "Password" gives "password_regex_validation".
        if (changedValue.isPassword()) {
            val result = passwordValidator.validate(newValue)
            changedValue?.validationResult = result
            val invalid = result is ValidationResult.Invalid
            if (invalid) {
                changedValue?.errorKey = (changedValue?.name + "_regex_validation").lowercase(Locale.ROOT)
            } else {
                changedValue?.errorKey = ""
            }
            changedValue?.hasError = invalid
            password = newValue
        } else if (isDone) {
            val result: ValidationResult?
            if (changedValue?.regex != null) {
                result = if (matchesRegex(newValue, changedValue.regex!!)) {
                    ValidationResult.Valid
                } else {
                    ValidationResult.Invalid(ValidationError.Invalid)
                }
                if (result is ValidationResult.Invalid) {
                    changedValue.errorKey = (changedValue.name + "_regex_validation").lowercase(Locale.ROOT)
                }
            } else if (changedValue == null || !changedValue.isRequired) {
                val properties = changedValue?.properties
                if (changedValue != null && properties != null && properties.containsKey("RequiredField")) {
                    val requiredField = properties["RequiredField"]
                    val requiredValue = properties["RequiredValue"]
                    val requiredNotValue = properties["RequiredNotValue"]
                    val selected = fieldsFlow.value?.first { it.value.name == requiredField }?.value?.value
                    result = if (changedValue.value.isNullOrEmpty() && requiredValue == selected) {
                        changedValue.errorKey = changedValue.errorKeyFor()
                        ValidationResult.Invalid(ValidationError.Invalid)
                    } else if (changedValue.value.isNullOrEmpty() && selected != requiredNotValue.toString()) {
                        changedValue.errorKey = changedValue.errorKeyFor()
                        ValidationResult.Invalid(ValidationError.Invalid)
                    } else {
                        ValidationResult.Valid
                    }
                } else {
                    // An optional field without a condition gets no result, so hasError below
                    // becomes false.
                    result = null
                }
            } else {
                val fieldName = changedValue.name
                // Required fields are checked by the ordinal of their kind. Ordinal 4 is valid
                // only for the text "true" in any case, ordinal 6 is not validated, and all others
                // go through the confirm or mandatory checks.
                when (changedValue.kind.ordinal) {
                    4 -> {
                        result = if (newValue.lowercase(Locale.ROOT) == "true") {
                            ValidationResult.Valid
                        } else {
                            ValidationResult.Invalid(ValidationError.Invalid)
                        }
                        changedValue.validationResult = result
                        if (result is ValidationResult.Invalid) {
                            changedValue.hasError = true
                            changedValue.errorKey = changedValue.errorKeyFor()
                        } else if (result is ValidationResult.Valid) {
                            changedValue.hasError = false
                            changedValue.errorKey = ""
                        }
                    }

                    6 -> result = null

                    else -> {
                        if (fieldName.lowercase(Locale.ROOT).startsWith("confirm", ignoreCase = true)) {
                            // substring(7) drops the seven letters of "confirm", so
                            // "ConfirmPassword" is compared with the "Password" field. first
                            // throws if that field is missing.
                            val originalName = fieldName.substring(7)
                            result = if (newValue.isEmpty()) {
                                ValidationResult.Invalid(ValidationError.Empty)
                            } else {
                                val original = fieldsFlow.value
                                    ?.first { it.value.name == originalName }?.value?.value
                                if (newValue == original) {
                                    ValidationResult.Valid
                                } else {
                                    ValidationResult.Invalid(ValidationError.Mismatch)
                                }
                            }
                            Timber.i("DynamicRegistrationViewModel onInputChanged EMAIL $name and value $originalName and validationResult: $result")
                            changedValue.validationResult = result
                            if (result is ValidationResult.Invalid) {
                                changedValue.hasError = true
                                changedValue.errorKey = "register_need_match_".plus(fieldName).lowercase(Locale.ROOT)
                            } else if (result is ValidationResult.Valid) {
                                changedValue.hasError = false
                                changedValue.errorKey = ""
                            }
                        } else {
                            // Any other required field passes with any non-blank text.
                            result = if (newValue.isNotBlank()) {
                                ValidationResult.Valid
                            } else {
                                ValidationResult.Invalid(ValidationError.Required)
                            }
                            Timber.i("Mandatory input validation result $result inputvalue $newValue and name $name")
                            changedValue.validationResult = result
                            if (result is ValidationResult.Invalid) {
                                changedValue.hasError = true
                                changedValue.errorKey = changedValue.errorKeyFor()
                            } else if (result is ValidationResult.Valid) {
                                changedValue.hasError = false
                                changedValue.errorKey = ""
                            }
                        }
                    }
                }
            }
            // This line decides hasError for every done change, overriding the per-branch values;
            // a null result clears it. The regex and conditional branches set no validationResult.
            changedValue?.hasError = result is ValidationResult.Invalid
        }
        // Keeps checkbox groups consistent before the changed field is stored.
        if (changedValue != null) {
            val fieldName = changedValue.name
            Timber.i("DynamicRegistrationViewModel onInputChanged changing step items with new data")
            if (changedValue.isGroupToggle()) {
                // Changing the toggle copies its value into every field with the same group key,
                // the toggle included, and each state is replaced.
                fieldsFlow.value?.forEach { fieldState ->
                    if (fieldState.value.groupKey() == changedValue.groupKey()) {
                        fieldState.value = fieldState.value.copy(value = changedValue.value)
                    }
                }
            } else {
                // When a member changes, allChecked stays true only if the member and every other
                // non-toggle member hold "true". The result is written in place to the first field
                // with that group key. For example, siblings "true" and "true" with the member
                // changed to "false" write "false".
                val groupKey = changedValue.groupKey()
                if (groupKey != null) {
                    val siblings = fieldsFlow.value?.filter {
                        it.value.groupKey() == groupKey && !it.value.isGroupToggle() && it.value.name != fieldName
                    }
                    // The group toggle is only checked when every member of the group is checked.
                    if (siblings != null) {
                        if (!siblings.all { it.value.value.toBoolean() }) {
                            allChecked = false
                        } else if (!changedValue.value.toBoolean()) {
                            allChecked = false
                        }
                    } else {
                        allChecked = false
                    }
                    fieldsFlow.value?.firstOrNull { it.value.groupKey() == groupKey }?.value?.value =
                        allChecked.toString()
                }
            }
            // Replacing the state object is what makes the UI recompose this field. Nothing is
            // written if no field has this name.
            fieldsFlow.value?.firstOrNull { it.value.name == name }?.value = changedValue
            if (changedValue.kind == ContractFieldKind.SELECT_INPUT) {
                // Dependent options come from the step's items as delivered, not from the edited
                // states.
                updateDependentOptions(fieldName, changedValue.value, registrationStepFlow.value?.data?.items)
            }
        }
    }

    /**
     * Returns the last deep link only when it is a registration callback whose path is
     * "/googleregistercallback" in any case; a link without a path never matches.
     */
    fun pendingGoogleCallback(): NavigationEvent.PaymentEvents.RegistrationCallbackLink? {
        val link = deepLinkHandler.getLastMessage() as? NavigationEvent.PaymentEvents.RegistrationCallbackLink
        if (link != null) {
            val path = Uri.parse(link.link).path
            if ((path ?: "").equals("/googleregistercallback", ignoreCase = true)) {
                return link
            }
        }
        return null
    }

    /**
     * Starts a Dokobit PIN login in place of the normal step, only for Betsafe, only in the login
     * flow and only once. It needs a Dokobit item on the step, a known method in the step metadata
     * "Name", and a personal code. Mobile ID also needs a phone number. Returning true tells
     * callers the step has been taken over.
     */
    suspend fun handleDokobitAuthentication(response: RegistrationStep): Boolean {
        if (brand != Brand.Betsafe ||
            !repository.isLoginFlow() ||
            isPasswordRequested
        ) {
            return false
        }
        val storedFields = inputFields.values
        val safeItems = response.data.items
        var loginData: DokobitLoginData? = null
        if (safeItems.any { it.requiresDokobit == true }) {
            val method = DokobitMethod.fromName(response.metadata?.get("Name")?.toString())
            if (method != null) {
                // The current step's items come before the stored inputs, so distinctBy keeps the
                // step's value when both have a field with the same name.
                val filled = (safeItems + storedFields)
                    .filter { !it.value.isNullOrBlank() }
                    .distinctBy { it.name.lowercase(Locale.ROOT) }
                val personalCode = filled.firstOrNull {
                    it.isPersonalCode() || it.name.equals("PersonalCode", ignoreCase = true) ||
                            it.name.equals("FullSsn", ignoreCase = true)
                }?.value?.takeIf { !it.isBlank() }
                if (personalCode != null) {
                    val phone = filled.firstOrNull {
                        it.isPhone() || it.name.equals("MobilePhone", ignoreCase = true)
                    }?.value?.takeIf { !it.isBlank() }
                    if (method != DokobitMethod.MOBILE_ID || phone != null) {
                        loginData = DokobitLoginData(method, personalCode, phone)
                    }
                }
            }
        }
        if (loginData == null) {
            return false
        }
        val method = loginData.method
        val phone: String? = if (method != DokobitMethod.MOBILE_ID) {
            null
        } else {
            // The phone is reduced to digits and given the configured prefix. With prefix "+44",
            // "+44 7700 900000" becomes "+447700900000" and "7700900000" becomes "+447700900000".
            val digits = (loginData.phone ?: "").filter { it.isDigit() }
            val prefixDigits = appConfig.phonePrefix.filter { it.isDigit() }
            if (digits.startsWith(prefixDigits, false)) "+".plus(digits) else appConfig.phonePrefix + digits
        }
        val details = DokobitReceivePin(method.apiName, loginData.personalCode, "login", phone)
        // The flag is set before the network call, so even a failed PIN request is not retried
        // automatically.
        isPasswordRequested = true
        val content = dokobitInteractor.startDokobitPin(details)
        // Polling stops and the saved registration is cleared before the PIN screen opens, so no
        // status refresh can replace it.
        coroutineRepository.cancelAll()
        pollingJob?.cancelAndJoin()
        pollingJob = null
        repository.clearRegistration()
        uiEvents.emit(RegistrationUiEvent.DokobitPin(content.pin, loginData.method))
        return true
    }

    /**
     * rethrow sends a failed refresh to the caller's error handler and leaves pollingActivated set
     * for the next loadRegistration.
     */
    suspend fun checkRegistrationStatus() {
        refreshRegistrationStatus(rethrow = true)
        pollingActivated = false
        observeDynamicRegistration()
    }

    /**
     * Blank or null values are skipped, so an empty field on a later step does not erase a value
     * entered earlier.
     */
    fun saveInputFields(fields: Collection<ContractFieldState>) {
        for (field in fields) {
            val value = field.value
            if (value != null && !value.isBlank()) {
                inputFields[field.name.lowercase(Locale.ROOT)] = field
            }
        }
    }

    /**
     * validateFields(false) rewrites the error state of each field before anything is sent. A
     * valid form is submitted in a coroutine guarded by isProcessingSubmit. An invalid form has
     * its states rebuilt so the UI shows the errors just marked.
     */
    fun onSubmit() {
        if (isProcessingSubmit) {
            return
        }
        if (validateFields(false)) {
            isProcessingSubmit = true
            launchWithProgress(::setGlobalProgressVisibility, ::triggerError) {
                try {
                    // The return still runs the finally block, so the guard flag is reset even
                    // when there is no step.
                    val step = registrationStepFlow.value ?: return@launchWithProgress
                    if (isFirstStepReady(step)) {
                        completeLogin()
                        navigationAction.value = NavigationEvent.Close
                        return@launchWithProgress
                    }
                    // Null values take the FallbackValue property as text when one exists; every
                    // other value is sent trimmed, and null stays null.
                    val updated = ArrayList<ContractFieldState>()
                    fieldsFlow.value?.forEach { fieldState ->
                        if (fieldState.value.value == null) {
                            val properties = fieldState.value.properties
                            if (properties != null && properties.containsKey("FallbackValue")) {
                                updated.add(
                                    fieldState.value.copy(
                                        value = fieldState.value.properties!!["FallbackValue"].toString()
                                    )
                                )
                                return@forEach
                            }
                        }
                        updated.add(fieldState.value.copy(value = fieldState.value.value?.trim()))
                    }
                    saveInputFields(updated)
                    val submitted = repository.submitStep(step.copy(data = step.data.copy(items = updated)))
                    // After a Dokobit takeover nothing else happens. Otherwise the repository may
                    // ask for a restart through initState, or the status ordinal decides: 0 to 2
                    // start a new registration, 3 and 4 show the returned step, and any other
                    // value throws.
                    if (!handleDokobitAuthentication(submitted)) {
                        if (repository.shouldSwitchToDefault()) {
                            initState()
                            return@launchWithProgress
                        }
                        val next = when (submitted.status.ordinal) {
                            0, 1, 2 -> repository.startRegistration()
                            3, 4 -> submitted
                            else -> throw NoWhenBranchMatchedException()
                        }
                        updateStatesWithData(next, 0)
                    }
                } finally {
                    isProcessingSubmit = false
                }
            }
            return
        }
        // New MutableState objects make the UI redraw fields whose error flags were changed in
        // place.
        if (registrationStepFlow.value != null) {
            val values = ArrayList<ContractFieldState>()
            fieldsFlow.value?.forEach { values.add(it.value) }
            fieldsFlow.value = values.map { mutableStateOf(it) }.toList()
        }
    }

    /**
     * Used as the error handler of every launched action, so a failure shows up as a field error.
     */
    fun triggerError(throwable: Throwable) {
        fieldError.value = throwable
    }

    /**
     * Every step shown goes through here, in this order: saved inputs, a possible Dokobit
     * takeover, an error teardown, redirect, processing flag, message, fields, dependent options,
     * counters, finish handling, polling and automatic step jumps. depth counts the nested
     * automatic jumps.
     */
    suspend fun updateStatesWithData(step: RegistrationStep, depth: Int) {
        saveInputFields(step.data.items)
        if (handleDokobitAuthentication(step)) {
            return
        }
        val items = step.data.items
        val metadata = step.data.metadata
        // Missing metadata turns into the text "null", so InitiateChangeStep reads as false and
        // StepsAllowedForJump as 0.
        val initiateChangeStep = metadata?.get("InitiateChangeStep").toString().toBoolean()
        val stepsAllowedForJump = metadata?.get("StepsAllowedForJump").toString().toLongOrNull() ?: 0L
        showRegulatoryFlow.value = metadata?.get("DisplayRegulatoryImages")?.toString().toBoolean()
        val states = items.map { field ->
            if (field.name == "VerificationCode") {
                mutableStateOf(field.copy(value = null))
            } else {
                mutableStateOf(field)
            }
        }
        // A redirect step with no URL tears the screen down. Polling stops, the step and fields
        // are cleared, showError is set for the retry path, and a network error is shown.
        if (step.isRedirectStep() && !items.isEmpty()) {
            for (field in items) {
                if (field.kind == ContractFieldKind.URL_REDIRECT) {
                    val url = field.value
                    if (url == null || url.isBlank()) {
                        showProcessing.value = false
                        coroutineRepository.cancelAll()
                        pollingJob?.cancelAndJoin()
                        pollingJob = null
                        showError = true
                        registrationStepFlow.value = null
                        fieldsFlow.value = emptyList()
                        state.value = false
                        lastUrl = null
                        triggerError(AppError.UnknownNetworkError)
                        return
                    }
                }
            }
        }
        // The first good step after such an error clears the error shown for it.
        if (showError) {
            showError = false
            fieldError.value = null
        }
        val redirectField = states.firstOrNull { it.value.kind == ContractFieldKind.URL_REDIRECT }?.value
        handleRedirect(redirectField)

        val stepData = step.data
        var message = stepData.message
        val stepMetadata = stepData.metadata
        // Awaiting login means a final step with a positive customer id while login is not
        // skipped. That case, or an external validator named "bgc" in any case, shows the
        // processing view.
        val isAwaitingLogin = stepData.isFinalStep && (step.customerId ?: 0L) > 0L && !repository.isLoginSkipped()
        val externalValidator = stepMetadata?.get("ExternalValidator") as? String
        showProcessing.value = externalValidator.equals("bgc", ignoreCase = true) || isAwaitingLogin
        // state goes false unless the incoming step has the same flowId and stepIndex as the step
        // already shown.
        val previous = registrationStepFlow.value
        if (previous != null) {
            if (stepData.flowId == previous.data.flowId) {
                val latest = registrationStepFlow.value
                if (latest != null) {
                    if (stepData.stepIndex != latest.data.stepIndex) {
                        state.value = false
                    }
                } else {
                    state.value = false
                }
            } else {
                state.value = false
            }
        } else {
            state.value = false
        }
        registrationStepFlow.value = step
        // True when every reported error is already shown on its own field.
        val errorsShownOnFields: Boolean
        // Example: message "ItemsHaveErrors" with two error fields that are visible, enabled, not
        // prefilled, carry an error key and have kind ordinal 2 or 3 gives true. The general
        // message is then dropped. Kind ordinal 1 also needs suppressError or the name
        // VerificationCode. HideErrors, or no error fields at all, gives false.
        if (message == "ItemsHaveErrors") {
            if (stepMetadata?.get("HideErrors")?.toString().toBoolean()) {
                errorsShownOnFields = false
            } else {
                val errorFields = stepData.items.filter { it.hasError }
                errorsShownOnFields = if (!errorFields.isEmpty()) {
                    errorFields.all { field ->
                        !field.isHidden && isFieldEnabled(field, states) && field.source != "PrefilledData" &&
                                !field.errorKey.isNullOrBlank() &&
                                if (field.kind.ordinal != 1) {
                                    field.kind.ordinal == 2 || field.kind.ordinal == 3
                                } else {
                                    field.suppressError || field.name == "VerificationCode"
                                }
                    }
                } else {
                    false
                }
            }
        } else {
            errorsShownOnFields = false
        }
        if (message != null) {
            // A message is shown only when the step allows it, it is not blank, and the field
            // errors do not already cover it.
            if (!stepData.showMessage || message.isBlank() || errorsShownOnFields) {
                message = null
            }
            if (message != null) {
                fieldError.value = Throwable(repository.getErrorKeyPrefix() + message)
            }
        }
        if (states.any { it.value.requiresKeyboardHide() }) {
            uiEvents.emit(RegistrationUiEvent.HideKeyboard)
        }
        // A new list is posted, so the UI rebuilds every field for the new step.
        fieldsFlow.value = states.toList()
        // Each select field narrows the select that depends on it. Every call posts a new list and
        // clears that dependent select's value.
        for (field in step.data.items) {
            if (field.kind == ContractFieldKind.SELECT_INPUT) {
                updateDependentOptions(field.name, field.value, step.data.items)
            }
        }
        // The step's own select values are kept; only the dependent options are narrowed here.
        fieldsFlow.value?.forEach { fieldState ->
            val original = step.data.items.firstOrNull { it.name == fieldState.value.name }
            if (original != null && original.kind == ContractFieldKind.SELECT_INPUT && fieldState.value.value != original.value) {
                fieldState.value = fieldState.value.copy(value = original.value)
            }
        }
        val totalSteps = step.data.metadata?.get("TotalDisplaySteps")
        val displayStep = step.data.metadata?.get("DisplayStep")
        // Only Number values are used for the counters; any other value gives 0.
        totalStepsFlow.value = if (totalSteps is Number) totalSteps.toInt() else 0
        stepIndexFlow.value = if (displayStep is Number) displayStep.toInt() else 0
        submitting.value = validateFields(true)
        finishRegistration(step.customerId ?: 0L, step.data.isFinalStep)

        // A poller starts when an item has a Loader property or the metadata has
        // PingingIntervalSeconds. "5" and "5.9" both give 5000 ms, and with no interval it is
        // 35000 ms. Any existing poller is cancelled first, even when no new one starts.
        val hasLoader = step.data.items.any { it.properties?.containsKey("Loader") == true }
        val pingInterval = step.data.metadata?.get("PingingIntervalSeconds").toString().toDoubleOrNull()?.toInt()
        coroutineRepository.cancelAll()
        pollingJob?.cancelAndJoin()
        pollingJob = null
        val interval = if (pingInterval != null) pingInterval * 1000L else 35000L
        if (hasLoader || pingInterval != null) {
            pollingJob = coroutineRepository.launchCollect(viewModelScope, FlowFactory.ticker(interval)) {
                // The refresh runs outside the poller, since showing its step replaces the poller.
                viewModelScope.launch { refreshRegistrationStatus() }.join()
            }
        }
        // Automatic step jumps recurse at most 10 levels deep.
        if (initiateChangeStep && stepsAllowedForJump > 0L && step.data.items.none { it.hasError } && depth < 10) {
            // The jump moves forward by StepsAllowedForJump from the current step, and its result
            // is shown one level deeper. A chain that reaches depth 10 stops and logs instead of
            // jumping.
            val next = repository.changeStep(step.registrationId, stepsAllowedForJump, step.data.currentStep)
            updateStatesWithData(next, depth + 1)
            return
        }
        if (initiateChangeStep && depth >= 10) {
            Timber.e("UpdateStatesWithData reached max auto change step depth (10), stopping recursion")
        }
    }

    /**
     * With showErrors true it only checks: an enabled field fails when it already has an error, or
     * is required and either null or an unchecked checkbox. With false, each enabled field is
     * validated again and its validationResult, hasError and errorKey are rewritten. It returns
     * true when no enabled field fails, including when there are no fields.
     */
    fun validateFields(showErrors: Boolean): Boolean {
        val all = fieldsFlow.value ?: return true
        val enabled = all.filter { isFieldEnabled(it.value, all) }
        var isValid = true
        for (fieldState in enabled) {
            val field = fieldState.value
            // In check mode, a Betarabia phone holding only its selected prefix code is emptied
            // and does not count as a failure.
            if (field.isPhone() && brand == Brand.Betarabia && field.value == field.selectedOption && showErrors) {
                field.value = ""
                continue
            }
            if (!showErrors || !field.hasError) {
                if (showErrors) {
                    val checkboxInvalid = field.kind == ContractFieldKind.CHECKBOX_INPUT &&
                            field.value?.lowercase(Locale.ROOT) != "true"
                    // A required field passes the check with any non-null value, even an empty
                    // one, unless it is a checkbox not set to "true".
                    if (!field.isRequired || field.value != null && !checkboxInvalid) {
                        continue
                    }
                } else {
                    val regex = field.regex
                    val properties = field.properties
                    val fieldName = field.name
                    if (!field.isRequired) {
                        // An empty optional field is reset to NotValidated with no error, except
                        // one that already has an error and no regex, which goes on to the checks
                        // below.
                        if (field.value.isNullOrEmpty() && (!field.hasError || regex != null)) {
                            field.validationResult = ValidationResult.NotValidated
                            field.hasError = false
                            field.errorKey = ""
                            continue
                        }
                    }
                    if (field.isPassword()) {
                        val result = passwordValidator.validate(field.value)
                        field.validationResult = result
                        field.hasError = result is ValidationResult.Invalid
                        if (!field.hasError) {
                            field.errorKey = ""
                            continue
                        }
                        field.errorKey = (fieldName + "_regex_validation").lowercase(Locale.ROOT)
                    } else if (regex != null) {
                        // For Betarabia phones the prefix of the selected option is put in front
                        // before matching. Prefix "+44" with "7700900000" is matched as
                        // "+447700900000".
                        val result = if (field.isPhone() && brand == Brand.Betarabia) {
                            val option = field.options?.firstOrNull { it.code == field.selectedOption }
                            if (matchesRegex(option?.prefix + field.value, regex)) {
                                ValidationResult.Valid
                            } else {
                                ValidationResult.Invalid(ValidationError.Invalid)
                            }
                        } else {
                            // Other values are trimmed before matching, as onSubmit trims them
                            // before sending.
                            if (matchesRegex(field.value?.trim(), regex)) {
                                ValidationResult.Valid
                            } else {
                                ValidationResult.Invalid(ValidationError.Invalid)
                            }
                        }
                        field.validationResult = result
                        if (result !is ValidationResult.Invalid) {
                            if (result is ValidationResult.Valid) {
                                field.hasError = false
                                field.errorKey = ""
                            }
                            continue
                        }
                        field.hasError = true
                        field.errorKey = (fieldName + "_regex_validation").lowercase(Locale.ROOT)
                    } else if (fieldState.value.isRequired) {
                        if (field.kind == ContractFieldKind.CHECKBOX_INPUT) {
                            val result = if (field.value?.lowercase(Locale.ROOT) == "true") {
                                ValidationResult.Valid
                            } else {
                                ValidationResult.Invalid(ValidationError.Invalid)
                            }
                            field.validationResult = result
                            if (result !is ValidationResult.Invalid) {
                                if (result is ValidationResult.Valid) {
                                    field.hasError = false
                                    field.errorKey = ""
                                }
                                continue
                            }
                            field.hasError = true
                            field.errorKey = field.errorKeyFor()
                        } else if (fieldName.lowercase(Locale.ROOT).startsWith("confirm", false)) {
                            val originalName = fieldName.substring(7)
                            val current = field.value
                            // Only an empty string counts as Empty. A null value is compared with
                            // the original field and is valid only when that field is null too.
                            val result = if (current != null && current.isEmpty()) {
                                ValidationResult.Invalid(ValidationError.Empty)
                            } else {
                                val original = fieldsFlow.value
                                    ?.first { it.value.name == originalName }?.value?.value
                                if (current == original) {
                                    ValidationResult.Valid
                                } else {
                                    ValidationResult.Invalid(ValidationError.Mismatch)
                                }
                            }
                            field.validationResult = result
                            if (result !is ValidationResult.Invalid) {
                                if (result is ValidationResult.Valid) {
                                    field.hasError = false
                                    field.errorKey = ""
                                }
                                continue
                            }
                            field.hasError = true
                            field.errorKey = "register_need_match_".plus(fieldName).lowercase(Locale.ROOT)
                        } else {
                            val current = field.value
                            val result = if (current != null && !current.isBlank()) {
                                ValidationResult.Valid
                            } else {
                                ValidationResult.Invalid(ValidationError.Required)
                            }
                            Timber.i("validateFields Mandatory validationresult $result value ${field.value} and name $fieldName")
                            field.validationResult = result
                            if (result !is ValidationResult.Invalid) {
                                if (result is ValidationResult.Valid) {
                                    field.hasError = false
                                    field.errorKey = ""
                                }
                                continue
                            }
                            field.hasError = true
                            field.errorKey = field.errorKeyFor()
                        }
                    } else {
                        // An optional field without a condition always passes.
                        if (properties == null || !properties.containsKey("RequiredField")) {
                            continue
                        }
                        val requiredField = properties["RequiredField"]
                        val requiredValue = properties["RequiredValue"]
                        val requiredNotValue = properties["RequiredNotValue"]
                        // first throws if the field named by RequiredField is missing.
                        val selected = fieldsFlow.value?.first { it.value.name == requiredField }?.value?.value
                        if (field.value == null && requiredValue == selected) {
                            field.hasError = true
                            field.errorKey = field.errorKeyFor()
                        } else {
                            val current = fieldState.value.value
                            if (!current.isNullOrEmpty() || selected == requiredNotValue.toString()) {
                                continue
                            }
                            field.hasError = true
                            field.errorKey = field.errorKeyFor()
                        }
                    }
                }
            }
            // Reached only when no continue skipped it, meaning this field failed.
            isValid = false
        }
        return isValid
    }

    /**
     * With a back button, the target is the button's Step property or the current stepIndex minus
     * 1. A target of 1 or more sends a Back event, so from stepIndex 3 it goes to step 2, while
     * stepIndex 1 gives 0 and closes instead. It always returns true, so the back press counts as
     * handled.
     */
    fun onBack(): Boolean {
        if (registrationStepFlow.value.hasBackButton()) {
            val step = registrationStepFlow.value
            val backField = step?.data?.items?.firstOrNull { it.isBackButton() }
            val stepValue = backField?.properties?.get("Step") as? Number
            val backStep: Long = stepValue?.toLong()
                ?: if (step.hasBackButton()) (step?.data?.stepIndex ?: 0L) - 1L else 0L
            val configurationId = (backField?.properties?.get("ConfigurationId") as? Number)?.toLong()
            val backStepData = BackStepData(configurationId, backStep)
            if (backStep >= 1L) {
                navigationAction.value = NavigationEvent.Back(backStepData)
            } else {
                launchWithProgress {
                    requestClose()
                }
            }
        } else {
            // Without a back button, a ready final step logs in; anything else asks to close.
            launchWithProgress {
                if (isFirstStepReady(registrationStepFlow.value)) {
                    completeLogin()
                } else {
                    requestClose()
                }
            }
        }
        return true
    }

    /**
     * Asks the repository to move to the step with the chosen option, with step 1 when none is
     * given, and shows the result. The same guard flag as onSubmit stops overlapping requests.
     */
    fun submitSelection(stepId: Long?, optionId: Long) {
        if (isProcessingSubmit) {
            return
        }
        isProcessingSubmit = true
        launchWithProgress(::setGlobalProgressVisibility, ::triggerError) {
            try {
                updateStatesWithData(repository.changeStep(registrationId, stepId ?: 1L, optionId), 0)
            } finally {
                isProcessingSubmit = false
            }
        }
    }

    /**
     * Fetches the current status and shows it. Nothing happens without a registration id. A
     * Failure is thrown, then caught together with other exceptions, and is passed on only when
     * rethrow is true; the poller uses the default, so its failures are only logged. force goes
     * straight to the repository.
     */
    suspend fun refreshRegistrationStatus(force: Boolean = false, rethrow: Boolean = false) {
        Timber.i("DynamicRegistrationViewModel starting periodic registration status check")
        var step: RegistrationStep? = null
        try {
            if (registrationId.length > 0) {
                when (val result = repository.getRegistrationStatus(registrationId, force)) {
                    is StatusResult.Failure -> throw result.error
                    is StatusResult.Success -> step = result.step
                }
            }
        } catch (e: Exception) {
            Timber.i("DynamicRegistrationViewModel periodic registration status check bad response or no internet")
            if (rethrow) {
                throw e
            }
        }
        // Errors while showing the step are outside the try block, so they always reach the
        // caller.
        if (step != null) {
            updateStatesWithData(step, 0)
            Timber.i("DynamicRegistrationViewModel periodic registration status check completed")
        }
    }

    /**
     * The login must finish before closing when the repository asks for it, and ResetStateOnClose
     * clears the saved registration so the next visit starts fresh.
     */
    suspend fun closeFlow() {
        if (repository.shouldLoginOnClose()) {
            completeLogin()
        }
        val step = registrationStepFlow.value
        if (step?.data?.metadata?.get("ResetStateOnClose")?.toString().toBoolean()) {
            repository.clearRegistration()
        }
        navigationAction.value = NavigationEvent.Close
    }

    /**
     * A saved registration is resumed only when its status call succeeds with a status ordinal of
     * 3 or 4; a failure or ordinal 0 to 2 starts a new one. registrationId is then taken from
     * whichever step is returned.
     */
    suspend fun fetchRegistrationStep(): RegistrationStep {
        val regiStr = repository.getRegistrationId()
        this.registrationId = regiStr ?: ""
        val step: RegistrationStep
        if (this.registrationId.length <= 0) {
            step = repository.startRegistration()
        } else {
            step = when (val result = repository.getRegistrationStatus(this.registrationId, false)) {
                is StatusResult.Failure -> repository.startRegistration()
                is StatusResult.Success -> when (result.step.status.ordinal) {
                    0, 1, 2 -> repository.startRegistration()
                    3, 4 -> result.step
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        this.registrationId = step.registrationId
        return step
    }

    /**
     * Finds the first other select with an option whose parentField is this field. A copy of it
     * gets a null value and keeps only the options whose parentValue matches the selection. For
     * example, Country "LT" leaves a City select with only the options whose parentValue is "LT".
     * Its state is swapped in a rebuilt list, and the list is posted even when nothing depends on
     * the field.
     */
    fun updateDependentOptions(fieldName: String, selectedValue: String?, items: List<ContractFieldState>?) {
        val dependent = items?.firstOrNull { field ->
            field.name != fieldName && field.kind == ContractFieldKind.SELECT_INPUT &&
                    field.options?.firstOrNull { it.parentField == fieldName } != null
        }?.copy()
        val newStates = ArrayList<MutableState<ContractFieldState>>()
        if (dependent != null) {
            dependent.value = null
            dependent.options = dependent.options?.filter { it.parentValue == selectedValue }
        }
        fieldsFlow.value?.forEach { fieldState ->
            if (dependent != null && fieldState.value.name == dependent.name) {
                newStates.add(mutableStateOf(dependent))
                return@forEach
            }
            newStates.add(fieldState)
        }
        fieldsFlow.value = newStates
    }

    /**
     * A final step with a positive customer id clears the saved registration, records the sign-up
     * and then either only sets finish when login is skipped, or logs in and navigates by brand
     * ordinal. Ordinal 1 goes to PIN creation in registration mode, and ordinal 2 suggests
     * fingerprint login when strong biometrics are available. A final step without a customer id
     * records the end and resets the registration. Non-final steps change nothing.
     */
    suspend fun finishRegistration(customerId: Long, isFinal: Boolean) {
        if (customerId > 0L && isFinal) {
            withContext(kotlinx.coroutines.Dispatchers.IO) { Timber.i("DynamicRegistrationViewModel registration finished for $customerId") }
            repository.clearRegistration()
            registrationTracker.trackRegistered(customerId)
            if (repository.isLoginSkipped()) {
                finish.value = true
                return
            }
            completeLogin()
            when (brand.ordinal) {
                1 -> navigationAction.value =
                    if (repository.getFlowMode() == DynamicFlowMode.REGISTRATION) {
                        NavigationEvent.CreatePin
                    } else {
                        NavigationEvent.Close
                    }

                2 -> if (biometricProvider.manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
                    val username = sessionManager.userStatus.value?.login
                    // The username comes from the session status, with an empty string when
                    // unknown, and the password is the last one typed on this screen.
                    val loginData = LoginData(username ?: "", password, null, customerId)
                    navigationAction.value = NavigationEvent.SuggestFingerprint(loginData)
                } else {
                    navigationAction.value = NavigationEvent.Close
                }

                else -> navigationAction.value = NavigationEvent.Close
            }
            finish.value = true
            return
        }
        if (isFinal) {
            registrationTracker.trackFinished()
            repository.clearRegistration()
            sessionEvents.notifyRegistrationReset()
        }
    }

    /**
     * Opens a redirect field's URL once. URLs containing "verigram" (case-sensitive) go to the
     * Verigram screen with the field's ReturnUrl, and any other URL becomes an OpenUrl event. A
     * missing field or URL resets lastUrl, so the same URL can open again later. A redirect field
     * with an error also shows its error key.
     */
    suspend fun handleRedirect(field: ContractFieldState?) {
        if (field != null) {
            val url = field.value
            if (url != null) {
                if (url != lastUrl) {
                    lastUrl = url
                    if (url.contains("verigram", false)) {
                        val returnUrl = field.properties?.get("ReturnUrl")?.toString()
                        navigationAction.value = NavigationEvent.Verigram(url, returnUrl)
                    } else {
                        uiEvents.emit(RegistrationUiEvent.OpenUrl(url))
                    }
                }
            } else {
                lastUrl = null
            }
        } else {
            lastUrl = null
        }
        if (field != null && field.hasError) {
            val errorKey = field.errorKey
            if (errorKey != null) {
                fieldError.value = Throwable(repository.getErrorKeyPrefix() + errorKey)
            }
        }
    }

    /**
     * The checks run in order of priority: a pending Google callback first, then a retry after a
     * redirect error, then a pending status check after the callback, and otherwise a fresh start.
     */
    fun loadRegistration() {
        if (pendingGoogleCallback() != null) {
            googleCallbackObserverJob?.cancel(null)
            googleCallbackObserverJob = null
            observeGoogleCallback()
            return
        }
        if (showError) {
            launchWithProgress(::setGlobalProgressVisibility, ::triggerError) {
                refreshRegistrationStatus(rethrow = true)
            }
            return
        }
        if (pollingActivated) {
            launchWithProgress(::setGlobalProgressVisibility, ::triggerError) { checkRegistrationStatus() }
            return
        }
        launchWithProgress(::setGlobalProgressVisibility, ::triggerError) { initState() }
    }

    /**
     * The session is updated and refreshed before others are told about the login, and the pending
     * login action is then cleared.
     */
    suspend fun completeLogin() {
        sessionManager.updateSession(true)
        sessionManager.refreshAccount()
        sessionEvents.notifyLoggedIn()
        loginStateRepository.setPendingAction(PendingAction.NONE)
    }

    /**
     * Does nothing unless the field's Step property is a number. ConfigurationId is passed along
     * when it is numeric.
     */
    fun navigateBackToStep(field: ContractFieldState) {
        val properties = field.properties
        var backStepData: BackStepData? = null
        val step = properties?.get("Step") as? Number
        if (step != null) {
            val configurationId = (properties?.get("ConfigurationId") as? Number)?.toLong()
            backStepData = BackStepData(configurationId, step.toLong())
        }
        if (backStepData != null) {
            navigationAction.value = NavigationEvent.Back(backStepData)
        }
    }

    /**
     * Each update triggers a fresh status fetch with the saved id, which is read again each time.
     * Updates are dropped while a submit is running, when the update is null, or after the saved
     * registration has been cleared.
     */
    fun observeDynamicRegistration() {
        val job = dynamicRegistrationObserverJob
        if (job != null && job.isActive) {
            return
        }
        Timber.i("DynamicRegistrationViewModel observeDynamicRegistration")
        dynamicRegistrationObserverJob = collectFlow(
            this,
            repository.observeRegistrationUpdates(),
            { triggerError(it) },
            null
        ) { update: Long? ->
            Timber.i("DynamicRegistrationViewModel observeDynamicRegistration oneach $update processing submit $isProcessingSubmit")
            if (isProcessingSubmit || update == null) {
                return@collectFlow
            }
            val savedId = repository.getRegistrationId() ?: ""
            if (savedId.length == 0) {
                Timber.i("DynamicRegistrationViewModel observeDynamicRegistration skipping status, registration id is cleared")
                return@collectFlow
            }
            when (val result = repository.getRegistrationStatus(savedId, false)) {
                is StatusResult.Failure -> triggerError(result.error)
                is StatusResult.Success -> updateStatesWithData(result.step, 0)
            }
        }
    }

    /**
     * Only registration callback links with the Google path are handled. A link missing code or
     * state is removed and shown as an error. The global progress indicator is turned off in a
     * finally block, even when the registration call throws.
     */
    fun observeGoogleCallback() {
        val job = googleCallbackObserverJob
        if (job != null && job.isActive) {
            return
        }
        googleCallbackObserverJob = collectFlow(this, deepLinkHandler.messages, { triggerError(it) }, null) { event: DeepLinkEvent? ->
            val link = event as? NavigationEvent.PaymentEvents.RegistrationCallbackLink ?: return@collectFlow
            val url = link.link
            val path = Uri.parse(url).path
            if (!(path ?: "").equals("/googleregistercallback", ignoreCase = true)) {
                return@collectFlow
            }
            val uri = Uri.parse(url)
            val code = uri.getQueryParameter("code")
            val callbackState = uri.getQueryParameter("state")
            if (code == null || code.isBlank() || callbackState == null || callbackState.isBlank()) {
                deepLinkHandler.removeMessage(link)
                triggerError(AppError.UnknownNetworkError)
                return@collectFlow
            }
            setGlobalProgressVisibility(true)
            try {
                handleRegistrationCallback(link, code, callbackState)
            } finally {
                setGlobalProgressVisibility(false)
            }
        }
    }

    /**
     * Routes each UI action to its handler and returns. A ButtonClicked action with an unknown
     * name is ignored, and any action type not listed here throws.
     */
    fun handleUiAction(uiAction: UiAction) {
        if (uiAction == UiAction.Back) {
            onBack()
            return
        }
        if (uiAction == UiAction.Close) {
            launchWithProgress(::setGlobalProgressVisibility, ::triggerError) {
                if (!isFirstStepReady(registrationStepFlow.value)) {
                    closeRequested.value = Unit
                    requestClose()
                    return@launchWithProgress
                }
                completeLogin()
                closeFlow()
            }
            return
        }
        if (uiAction == UiAction.Retry) {
            // The error is cleared first, so a retry that succeeds leaves no stale message.
            fieldError.value = null
            loadRegistration()
            return
        }
        if (uiAction is UiAction.InputChanged) {
            onInputChanged(uiAction.name, uiAction.value, uiAction.isDone)
            // After every input change, the submit state is recomputed without marking errors.
            submitting.value = validateFields(true)
            return
        }
        if (uiAction is UiAction.OpenWebview) {
            // postValue is used for these navigation events, so they can be posted from any
            // thread.
            navigationAction.postValue(NavigationEvent.Webview(uiAction.content, false))
            return
        }
        if (uiAction is UiAction.OpenHtmlWebview) {
            navigationAction.postValue(NavigationEvent.Webview(uiAction.content, true))
            return
        }
        if (uiAction == UiAction.Login) {
            navigationAction.postValue(NavigationEvent.Login)
            return
        }
        if (uiAction == UiAction.Register) {
            navigationAction.postValue(NavigationEvent.DynamicRegister)
            return
        }
        if (uiAction is UiAction.CodeConfirmed) {
            if (!isProcessingSubmit) {
                isProcessingSubmit = true
                // The flag blocks a second confirmation until the coroutine starts. It is then
                // reset so that onSubmit, called next, does not return early.
                launchWithProgress(::setGlobalProgressVisibility, ::triggerError) {
                    // The code goes in as the step's verification field and the step is sent.
                    isProcessingSubmit = false
                    onInputChanged("VerificationCode", uiAction.first, true)
                    onSubmit()
                }
            }
            return
        }
        if (uiAction is UiAction.SelectionMade) {
            submitSelection(uiAction.stepId, uiAction.optionId)
            return
        }
        if (uiAction == UiAction.ForgotPassword) {
            navigationAction.postValue(NavigationEvent.ForgotPassword)
            return
        }
        if (uiAction is UiAction.Refresh) {
            launchWithProgress(::setGlobalProgressVisibility, ::triggerError) {
                uiEvents.emit(RegistrationUiEvent.HideKeyboard)
                refreshRegistrationStatus(force = true)
            }
            return
        }
        if (uiAction is UiAction.Submit) {
            onSubmit()
            return
        }
        if (uiAction is UiAction.AddressSuggestionSelected) {
            val suggestion = uiAction.suggestion
            val city = suggestion.city
            val code = suggestion.code
            addressSuggestions.value = emptyList()
            // The postal field gets the text "code - city", for example "1000 - Ljubljana". The
            // field whose PersonalDataType is City then gets the city alone.
            onInputChanged(uiAction.fieldName, "$code - $city", true)
            val cityField = fieldsFlow.value?.firstOrNull { fieldState ->
                val type: Number = (fieldState.value.properties?.get("PersonalDataType") as? Double) ?: 0
                PersonalDataType.fromValue(type.toInt()) == PersonalDataType.City
            }?.value?.name
            if (cityField != null && cityField.length != 0) {
                onInputChanged(cityField, city, true)
            }
            return
        }
        if (uiAction is UiAction.PlaceSuggestionSelected) {
            val prediction = uiAction.prediction
            val fieldName = uiAction.fieldName
            val fields = listOf(Place.Field.ADDRESS_COMPONENTS)
            val request = FetchPlaceRequest.newInstance(prediction.placeId, fields)
            // The suggestion list is cleared at once, before the place reply arrives. The address
            // components are later joined with ", " and entered as a done change; a failure is
            // only logged.
            placeClient.fetchPlace(request)
                .addOnSuccessListener { response ->
                    val address = response.place.addressComponents?.asList()?.joinToString(", ") { it.name }
                    if (address != null) onInputChanged(fieldName, address, true)
                }
                .addOnFailureListener { Timber.e(it) }
            placeSuggestions.value = emptyList()
            return
        }
        if (uiAction !is UiAction.ButtonClicked) {
            throw NoWhenBranchMatchedException()
        }
        val field = uiAction.field
        // A button whose value is "ChangeStep" in any case goes back to its step, whatever its
        // name.
        if (field.value.equals("ChangeStep", ignoreCase = true)) {
            navigateBackToStep(field)
            return
        }
        when (field.name) {
            "TryAgain" -> navigateBackToStep(field)
            "DepositButton" -> launchWithProgress(::setGlobalProgressVisibility, ::triggerError) {
                completeLogin()
                navigationAction.value = NavigationEvent.Deposit
            }

            "CustomerSupport" -> navigationAction.value = NavigationEvent.Support
        }
    }

    /**
     * Destinations sent through navigationAction. Empty is a plain class, so two instances are
     * never equal.
     */
    sealed interface NavigationEvent {
        data class Back(val backStepData: BackStepData) : NavigationEvent
        data object Close : NavigationEvent
        data object CreatePin : NavigationEvent
        data object Deposit : NavigationEvent
        data object DynamicLogin : NavigationEvent
        data object DynamicRegister : NavigationEvent
        data object ForgotPassword : NavigationEvent
        data object Login : NavigationEvent
        data class SuggestFingerprint(val loginData: LoginData) : NavigationEvent
        data object Support : NavigationEvent
        class Empty : NavigationEvent
        data class Verification(val registrationId: Int, val onlyIdenfy: Boolean) : NavigationEvent
        data class Verigram(val url: String, val returnUrl: String?) : NavigationEvent
        data class Webview(
            val content: String,
            val isBase64Html: Boolean
        ) : NavigationEvent
    }
}
