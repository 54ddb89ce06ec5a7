/*
 * Runs a dynamic personal-details form with KYC checks as a view model. It loads the form through
 * formItemMapper, keeps field values and validation results in the state flow, and validates
 * fields both locally and remotely. Form steps are submitted through profileRepository, and the
 * email verification link flow is finished from the outcome. Form loading and KYC status polling
 * share one mutex, so a status refresh and a form load never overlap. Outcomes wait in
 * pendingResult and go out on resultEvents only once isActive is set and a collector exists. The
 * email-link outcome is also written to the saved state, so a recreated instance restores it in
 * init instead of verifying again.
 */
package unnamed

import androidx.compose.ui.autofill.AutofillType
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.pelvevan.domain.models.AppError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ValidationResult as ActionScope

class AuthRepository constructor(
    private val formItemMapper: FormItemMapper,
    private val profileRepository: ProfileRepository,
    private val registrationFieldValidator: RegistrationFieldValidator,
    private val loginUseCase: LoginUseCase2,
    private val stringProvider: StringProvider,
    private val kycStatusFetcher: KycStatusFetcher,
    private val placesClient: PlacesClient,
    private val formConfig: PersonalDetailsKycFormConfiguration,
    private val savedStateHandle: SavedStateStore
) : BaseViewModel() {

    /**
     * Data-class equality lets a Places response check whether it still belongs to the latest
     * query; two requests with the same field and text compare equal.
     */
    data class AddressPredictionsQuery(val fieldName: String, val query: String)

    /**
     * Holds the last step returned by loadForm or submit; processStepData does nothing while it is
     * null.
     */
    private var stepData: StepData? = null
    private var lastAddressRequest: AddressPredictionsQuery? = null
    private var submitJob: Job? = null
    private var pollingJob: Job? = null
    private var resendJob: Job? = null
    /**
     * Set once refreshKycStatus finds the status not fully verified. It then disables submit, ends
     * polling and makes verifyEmailLinkIfNeeded skip its work.
     */
    private var awaitingKyc = false
    /**
     * Set when a completed step needs financial verification; it stops the polling loop and keeps
     * onExit from starting a new one.
     */
    private var financialVerificationStarted = false
    /**
     * Gate for emitPendingResult: true after onExit, false after onEnter. The polling loop reads
     * the coroutine context's isActive, not this field.
     */
    private var isActive = false

    /**
     * Starts completed only when the saved state says the link flow finished with no error. Field
     * errors are shown from the start only when no email code is configured.
     */
    val state = MutableStateFlow(
        PersonalDetailsKycState(
            isCompleted = savedStateHandle.get<Boolean>("email_verification_link_finished") == true &&
                savedStateHandle.get<String>("email_verification_link_error") == null,
            showFieldErrors = formConfig.emailVerificationCode.isNullOrBlank()
        )
    )
    /**
     * Has no replay, so emitPendingResult waits for a subscriber before emitting.
     */
    val resultEvents = MutableSharedFlow<PendingResult>()
    /**
     * Carries FormCompleted for forms without an email code; it is exposed read-only as eventFlow.
     */
    private val events = MutableSharedFlow<PendingResult>()
    val eventFlow = events.asSharedFlow()
    /**
     * Holds one remote-validation job per field name; a new request for a field cancels the older
     * one.
     */
    private val collectJobs = HashMap<String, Job>()
    /**
     * Holds, per field, the value still being validated remotely. While it equals the field's
     * current value, isFormSubmittable returns false.
     */
    private val pendingValues = HashMap<String, String>()
    /**
     * Baseline of the items from the last server response, written only when updateSource is true;
     * hasChanges is measured against it.
     */
    private var uiStates: List<FormItemMapper.UiState> = emptyList()

    /**
     * Keeps the configured code only if it is non-blank and the saved state does not mark it
     * handled, so a recreated instance does not send it again.
     */
    private var pendingEmailCode: String? = formConfig.emailVerificationCode?.takeIf {
        it.isNotBlank() && savedStateHandle.get<Boolean>("email_verification_link_handled") != true
    }
    private val mutex = Mutex()
    /**
     * Starts true when no financial verification is required. Otherwise it stays false until
     * refreshKycStatus sets it, and submit stays disabled meanwhile.
     */
    private var financialCheckPending: Boolean = !formConfig.requiresFinancialVerification
    /**
     * Outcome waiting to be delivered; it is cleared only after a successful emit.
     */
    private var pendingResult: PendingResult? = null

    /**
     * An error text wins over success. For example, finished=true, error=null and success=""
     * restore Success("kyc_verification_form_success").
     */
    init {
        if (savedStateHandle.get<Boolean>("email_verification_link_finished") == true) {
            val errorText = savedStateHandle.get<String>("email_verification_link_error")
            if (errorText != null) {
                pendingResult = PendingResult.Error(errorText)
            } else {
                val successId = savedStateHandle.get<String>("email_verification_link_success")
                pendingResult = PendingResult.Success(
                    successId?.takeIf { it.isNotBlank() }
                        ?: "kyc_verification_form_success"
                )
            }
        }
        // Does nothing when the saved state says the flow already finished, so a restored instance
        // does not load the form again here.
        verifyEmailLinkIfNeeded()
    }

    /**
     * Called when a remote check ends. The pending mark is cleared only if it still holds the
     * checked value. The result is applied only if the field still holds that value, so if "123"
     * is checked while the user has typed "1234", nothing changes.
     */
    fun updateFieldValidation(
        fieldName: String,
        value: String,
        validationResult: ActionScope
    ) {
        if (pendingValues[fieldName] == value) {
            pendingValues.remove(fieldName)
        }
        if (state.value.items.any { it.name == fieldName && it.value == value }) {
            val updatedItems = state.value.items.map { item ->
                if (item.name == fieldName) {
                    item.update(validationResult = validationResult, errorMessage = null)
                } else {
                    item
                }
            }
            // The baseline is not replaced here, so hasChanges still compares against the server's
            // values.
            updateUiStates(updatedItems)
        }
    }

    fun handleEvent(event: RegistrationFieldValidator.ValidationEvent) {
        when (event) {
            is RegistrationFieldValidator.ValidationEvent.ValidatePersonalCode -> {
                val value = event.value
                val fieldName = event.fieldName
                // Cancelling before recording the new pending value keeps an older job from
                // reporting on this field.
                collectJobs[fieldName]?.cancel()
                pendingValues[fieldName] = value
                // One callback ignores its argument and marks the field Valid; the other applies
                // the returned result. Either way the pending mark for this value is cleared.
                collectJobs[fieldName] = launchFlow(
                    null,
                    { _ -> updateFieldValidation(fieldName, value, ActionScope.Valid) },
                    { result -> updateFieldValidation(fieldName, value, result) }
                ) {
                    registrationFieldValidator.validateRemotely(event, loginUseCase)
                }
            }
            is RegistrationFieldValidator.ValidationEvent.FetchAddressPredictions -> {
                val fieldName = event.fieldName
                val query = event.query
                // A query such as "ab" clears the shown predictions and forgets the last request,
                // so late responses to older queries are dropped.
                if (query.length < 3) {
                    lastAddressRequest = null
                    state.update { it.copy(addressPredictionsFieldName = null, addressPredictions = emptyList()) }
                    return
                }
                // Each request gets a fresh session token and is limited to addresses in the first
                // configured country code.
                val request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(AutocompleteSessionToken.newInstance())
                    .setQuery(query)
                    .setTypesFilter(listOf("address"))
                    .setCountries(StringKeys.instance.countryCodes.first())
                    .build()
                val addressQuery = AddressPredictionsQuery(fieldName, query)
                // Recorded before the call, so both listeners can tell whether a newer query has
                // replaced this one.
                lastAddressRequest = addressQuery
                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        // Only the latest query may update the predictions.
                        if (lastAddressRequest == addressQuery) {
                            state.update {
                                it.copy(
                                    addressPredictionsFieldName = fieldName,
                                    addressPredictions = response.autocompletePredictions
                                )
                            }
                        }
                    }
                    .addOnFailureListener {
                        // A failure forgets the request only if it is still the latest;
                        // predictions already shown remain.
                        if (lastAddressRequest == addressQuery) {
                            lastAddressRequest = null
                        }
                    }
            }
        }
    }

    /**
     * Both callers hold the mutex. ensureActive after the fetch keeps a cancelled poll from
     * changing state. A status that is not fully verified marks awaitingKyc, queues Pending and
     * disables submit. A status with the financial step completed marks the form completed.
     */
    private suspend fun refreshKycStatus(): KycStatus {
        val status = kycStatusFetcher.fetch()
        currentCoroutineContext().ensureActive()
        financialCheckPending = status.isFullyVerified()
        if (!financialCheckPending) {
            awaitingKyc = true
            pendingResult = PendingResult.Pending
            state.update { it.copy(isSubmitEnabled = false) }
            emitPendingResult()
            return status
        }
        if (status.completed.contains(KycValue.KYC_FINANCIAL_STATUS_COMPLETED)) {
            state.update { it.copy(isSubmitEnabled = false, isCompleted = true) }
        }
        return status
    }

    /**
     * validateAll runs first, so field errors show even when the form cannot be submitted. A
     * submit result then leads to one of three outcomes: errors, completion, or a next step.
     */
    suspend fun processStepData() {
        if (state.value.isCompleted) {
            return
        }
        val finalItems = registrationFieldValidator.validateAll(state.value.items)
        updateUiStates(finalItems)
        if (!isFormSubmittable(finalItems, state.value.hasChanges)) {
            return
        }
        val currentStepData = stepData ?: return
        val result = profileRepository.submit(currentStepData, finalItems)
        val step = result.stepData
        val items = result.items
        stepData = step
        // Error items become the new baseline. They are handled as link errors when a code is
        // configured.
        if (step.hasErrors) {
            updateUiStates(items, true)
            handleStepResultFinal(result, !formConfig.emailVerificationCode.isNullOrBlank())
        } else if (step.isCompleted) {
            // Verification has now started, so the status poll is stopped.
            if (formConfig.requiresFinancialVerification) {
                financialVerificationStarted = true
                pollingJob?.cancel()
            }
            // The value of the first message item is the success text, or null if the step has
            // none.
            val successMessage = items
                .filterIsInstance<FormItemMapper.UiState.MessageUiState>()
                .firstOrNull()
                ?.value
            submitJob?.cancel()
            state.update {
                it.copy(
                    isSubmitEnabled = false,
                    isCompleted = true,
                    showActivationCodeResend = false,
                    resendCooldownSeconds = 0
                )
            }
            // Without a code, completion is signalled on eventFlow. With a code, completion goes
            // through the saved state and resultEvents.
            if (formConfig.emailVerificationCode.isNullOrBlank()) {
                events.emit(PendingResult.FormCompleted(successMessage))
                return
            }
            completeEmailVerification(successMessage = successMessage)
        } else {
            // A step that is neither failed nor complete becomes the new baseline.
            updateUiStates(items, true)
        }
    }

    /**
     * The three saved keys let init restore this outcome after recreation; the success key is
     * cleared on error. An error leaves isCompleted false, but submit stays disabled.
     */
    private fun completeEmailVerification(errorText: String? = null, successMessage: String? = null) {
        val value = successMessage?.takeIf { it.isNotBlank() } ?: "kyc_verification_form_success"
        savedStateHandle["email_verification_link_finished"] = true
        savedStateHandle["email_verification_link_error"] = errorText
        savedStateHandle["email_verification_link_success"] = if (errorText == null) value else null
        submitJob?.cancel()
        state.update {
            it.copy(
                isSubmitEnabled = false,
                isCompleted = errorText == null,
                showActivationCodeResend = false,
                resendCooldownSeconds = 0
            )
        }
        pendingResult = if (errorText != null) PendingResult.Error(errorText) else PendingResult.Success(value)
        emitPendingResult()
    }

    /**
     * Outside the link flow, a general error is posted only when no active field already shows an
     * input error. In the link flow, the first non-blank active field error is used, then the step
     * error, then "something_went_wrong", and that ends the flow.
     */
    private fun handleStepResultFinal(result: FormItemMapper.DynamicForm, fromEmailLink: Boolean) {
        val step = result.stepData
        val items = result.items
        if (!fromEmailLink) {
            if (items.none { it.isActive(items) && it.validationResult is ActionScope.InputErrorState }) {
                val errorText = step.errorMessage
                postError(if (errorText != null) Throwable(errorText) else AppError.UnknownError)
            }
            return
        }
        val message = items
            .firstNotNullOfOrNull { item ->
                item.errorMessage?.takeIf {
                    it.isNotBlank() &&
                        item.isActive(items) &&
                        item.validationResult is ActionScope.InputErrorState
                }
            }
            ?: step.errorMessage?.takeIf { it.isNotBlank() }
            ?: "something_went_wrong"
        completeEmailVerification(message)
    }

    /**
     * complete and showFieldErrors default to the current state. Submit needs all of: not awaiting
     * KYC, financialCheckPending, not complete, and isFormSubmittable.
     */
    private fun updateUiStates(
        result: List<FormItemMapper.UiState>,
        updateSource: Boolean = false,
        complete: Boolean = state.value.isCompleted,
        showFieldErrors: Boolean = state.value.showFieldErrors
    ) {
        if (updateSource) {
            uiStates = result
        }
        // For example, baseline {email:"a"} and result {email:"b"} give hasChanges true. A field
        // absent from the baseline also counts as a change, and identical values give false.
        val previous = uiStates.associateBy { it.name }
        // A field counts as changed when it is new, its value differs or its phone country differs.
        val hasChanges = result.any { item ->
            val old = previous[item.name]
            old == null ||
                item.value != old.value ||
                (item is FormItemMapper.UiState.PhoneInputUiState &&
                    old is FormItemMapper.UiState.PhoneInputUiState &&
                    item.countryCode != old.countryCode)
        }
        // Resend is offered only while the form is incomplete, the config supports it, and some
        // text field autofills an SMS OTP code.
        state.update { current ->
            val hasActivationCode = !complete &&
                formConfig.supportsActivationCodeResend &&
                result.any {
                    it is FormItemMapper.UiState.TextInputFieldUiState &&
                        it.autofillTypes.contains(AutofillType.SmsOtpCode)
                }
            current.copy(
                items = result,
                isSubmitEnabled = !awaitingKyc &&
                    financialCheckPending &&
                    !complete &&
                    isFormSubmittable(result, hasChanges),
                hasChanges = hasChanges,
                isCompleted = complete,
                showFieldErrors = showFieldErrors,
                showActivationCodeResend = hasActivationCode
            )
        }
    }

    /**
     * Clears isActive so outcomes are held. Cancelling resendJob leaves pendingResult set, because
     * it is cleared only after emitting.
     */
    override fun onEnter() {
        isActive = false
        pollingJob?.cancel()
        resendJob?.cancel()
    }

    /**
     * Delivers any held outcome first. Polling starts only when financial verification is
     * required, no poll is running, KYC is not awaited and verification has not started.
     */
    override fun onExit() {
        isActive = true
        emitPendingResult()

        if (!formConfig.requiresFinancialVerification || pollingJob?.isActive == true || awaitingKyc || financialVerificationStarted) {
            return
        }
        pollingJob = launchFlow {
            while (currentCoroutineContext().isActive && !awaitingKyc && !financialVerificationStarted) {
                try {
                    // The lock is shared with the form load. The flags are checked again inside it
                    // because they may have changed while waiting.
                    mutex.withLock {
                        if (!awaitingKyc && !financialVerificationStarted) {
                            refreshKycStatus()
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that cancelling pollingJob stops the loop
                    // instead of being swallowed.
                    throw e
                } catch (e: Exception) {
                    // A failed refresh is retried on the next poll.
                }
                if (awaitingKyc || financialVerificationStarted) {
                    break
                }
                // Polls are 15 seconds apart.
                delay(15000L)
            }
        }
    }

    /**
     * Does nothing while inactive or while an emission is already waiting for a collector, so at
     * most one emission job runs.
     */
    private fun emitPendingResult() {
        if (!isActive || resendJob?.isActive == true) {
            return
        }
        pendingResult?.let { result ->
            resendJob = launchFlow {
                // Waits for a collector so the result is not lost.
                resultEvents.subscriptionCount.first { it > 0 }
                resultEvents.emit(result)
                pendingResult = null
            }
        }
    }

    /**
     * True only under required financial verification, when KYC is awaited, the status is not
     * fully verified, or the form is complete.
     */
    fun requiresFinancialCheck(): Boolean =
        formConfig.requiresFinancialVerification && (awaitingKyc || !financialCheckPending || state.value.isCompleted)

    /**
     * Inactive items are ignored. Any active item that is still pending remote validation, shows
     * an input error, or fails isItemValid blocks submit. An empty list also blocks it, and so do
     * unchanged values when the config requires changes.
     */
    fun isFormSubmittable(list: List<FormItemMapper.UiState>, hasChanges: Boolean): Boolean =
        (!formConfig.requiresChangesToSubmit || hasChanges) &&
            list.isNotEmpty() &&
            list.none { uiState ->
                uiState.isActive(list) &&
                    (pendingValues[uiState.name] == uiState.value ||
                        uiState.validationResult is ActionScope.InputErrorState ||
                        !isItemValid(uiState, list))
            }

    /**
     * For "emailconfirm" the confirmed name is "email". If such a field exists, this field is
     * valid only when non-empty and equal to it; otherwise the normal checks apply.
     */
    private fun isItemValid(item: FormItemMapper.UiState, list: List<FormItemMapper.UiState>): Boolean {
        // A "confirm" field must repeat the value of the field it confirms.
        val confirmedName = item.name.removeSuffix("confirm")
        val confirmed = if (confirmedName == item.name) {
            null
        } else {
            list.firstOrNull { it.name == confirmedName }
        }
        if (confirmed != null) {
            return item.value.isNotEmpty() && item.value == confirmed.value
        }
        // A field is mandatory when flagged so, or when it has a requiredValue and is active.
        // Address inputs use the address validator.
        val mandatory = item.isMandatory ||
            (item.requiredValue != null && item.isActive(list))
        if (mandatory) {
            val validator = if (item.isAddressInput) {
                registrationFieldValidator.addressValidator
            } else {
                registrationFieldValidator.defaultValidator
            }
            if (validator.validate(item.value) is ActionScope.InputErrorState) {
                return false
            }
        }
        // A phone field's defaultValue holds a hash. The number is checked with the dial code of
        // the selected country option, or with an empty prefix if no option matches. With no hash
        // or an empty number, the field passes.
        if (item is FormItemMapper.UiState.PhoneInputUiState) {
            val number = item.value
            val hash = item.defaultValue.ifEmpty { null }
            if (hash == null || number.isEmpty()) {
                return true
            }
            val prefix = item.options.firstOrNull { it.id == item.countryCode }?.phoneCode ?: ""
            return HashChecker.matches(prefix + number, hash)
        }
        // Only a phone field keeps the server's default value (its hash); the other fields' default
        // value is their label's key, so they have no hash to match.
        val hash: String? = null
        if (hash == null || (!mandatory && item.value.isEmpty())) {
            return true
        }
        return HashChecker.matches(item.value, hash)
    }

    private fun verifyEmailLinkIfNeeded() {
        // Skips while loading or after the link flow has finished. The first callback drives
        // isLoading and the second posts errors.
        if (!state.value.isLoading && savedStateHandle.get<Boolean>("email_verification_link_finished") != true) {
            launchFlow(
                { loading -> state.update { it.copy(isLoading = loading) } },
                { error -> postError(error) }
            ) {
                mutex.withLock {
                    // A status already found not fully verified stops the load.
                    if (awaitingKyc) {
                        return@withLock
                    }
                    var kycStatus: KycStatus? = null
                    // With financial verification required, the status is refreshed first, and the
                    // form is not loaded unless it is fully verified.
                    if (formConfig.requiresFinancialVerification) {
                        val status = refreshKycStatus()
                        if (!financialCheckPending) {
                            return@withLock
                        }
                        kycStatus = status
                    }
                    val code = pendingEmailCode
                    val result = code?.let {
                        // With a code, step 2 is loaded with the code; otherwise step 1 is loaded.
                        // The handled flag and the clearing of the code happen only after loadForm
                        // returns.
                        formItemMapper.loadForm(formConfig.configurationId, 2, mapOf("EmailActivationCode" to it))
                    } ?: formItemMapper.loadForm(formConfig.configurationId, 1, null)
                    if (code != null) {
                        savedStateHandle["email_verification_link_handled"] = true
                    }
                    pendingEmailCode = null
                    val step = result.stepData
                    val items = result.items
                    stepData = step
                    // Completion comes from the KYC status when one was fetched; otherwise the
                    // step must have no errors and the config must judge the result complete.
                    val completed = if (kycStatus != null) {
                        kycStatus.completed.contains(KycValue.KYC_FINANCIAL_STATUS_COMPLETED)
                    } else {
                        !step.hasErrors && formConfig.isInitiallyCompleted(result)
                    }
                    updateUiStates(items, true, completed)
                    if (step.hasErrors) {
                        handleStepResultFinal(result, code != null && code.isNotBlank())
                        return@withLock
                    }
                    // With a code and no completion yet, the step is submitted at once.
                    // processStepData takes no lock, so calling it while holding the mutex does
                    // not block.
                    if (code != null) {
                        if (!state.value.isCompleted && !step.isCompleted) {
                            processStepData()
                            return@withLock
                        }
                        // The form is already complete, so the first message item's text ends the
                        // link flow as success.
                        val successMessage = items
                            .filterIsInstance<FormItemMapper.UiState.MessageUiState>()
                            .firstOrNull()
                            ?.value
                        completeEmailVerification(successMessage = successMessage)
                    }
                }
            }
        }
    }
}
