/*
 * Keeps the personal-info step of registration as one PersonalInfoUiState flow and mirrors each
 * accepted input into the shared registrationData, which the submit call later reads. Every setter
 * rewrites uiState in a compareAndSet retry loop and then writes the matching FieldKey or consent
 * entry. onAction routes screen input to these setters or posts one-shot events, and Register runs
 * SubmitRegistrationCoroutine. A valid SSN also starts a lookup through ValidateSsnCoroutine,
 * whose answer fills in gender and date of birth. onExit rebuilds the form from registrationData
 * and re-derives every error state.
 */
package com.pelvevan.app.screens.auth.multiselect.register.personalInfo

import com.pelvevan.domain.models.auth.RegisterDataBundle
import kotlin.jvm.internal.Ref
import timber.log.Timber
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import unnamed.ValidationResult as ActionScope
import unnamed.BaseViewModel4
import unnamed.CodedText
import unnamed.ConsentItem
import unnamed.Converter
import unnamed.DateFormats
import unnamed.EqualityMatcher
import unnamed.ValidationError as ErrorMessage
import unnamed.FeatureFlags
import unnamed.FieldKey
import unnamed.Gender
import unnamed.LoginUseCase2
import unnamed.NameValidator
import unnamed.PersonalInfoUiState
import unnamed.ProviderHolder2
import unnamed.RegistrationStatusCollector
import unnamed.SelectionHandler
import unnamed.SingleLiveEvent
import unnamed.RegistrationLoginUseCase
import unnamed.TermsData
import unnamed.TextNormalizer
import kotlinx.coroutines.async
import unnamed.launchFlowWithDefaults
import unnamed.stateFlowOf

class RegisterPersonalInfoViewModel(
    val registrationData: RegisterDataBundle,
    val userSettings: FeatureFlags,
    val countrySource: ProviderHolder2,
    val validateLoginUseCase: LoginUseCase2,
    val submitRegistrationUseCase: RegistrationLoginUseCase
) : BaseViewModel4() {
    val firstNameValidator: Converter<String> = NameValidator()
    val lastNameValidator: Converter<String> = NameValidator()
    /**
     * Built once from userSettings.ssnRule() when the view model is created, so the rule is read
     * only at that point.
     */
    val ssnValidator: Converter<String> = EqualityMatcher(userSettings.ssnRule())

    var countries: List<CodedText> = emptyList()

    val events = SingleLiveEvent<RegisterPersonalInfoEvent>()

    /**
     * Starting form: empty text fields, no date or gender, every error Idle, loading true, all
     * TermsData entries offered, and the minimum age from userSettings as yearLimit.
     */
    val uiState = stateFlowOf(
        PersonalInfoUiState(
            firstName = "",
            lastName = "",
            ssn = "",
            dob = null,
            loading = true,
            terms = TermsData.entries.toList(),
            terms2 = null,
            isTerms2Checked = true,
            configValue = userSettings.configValue(),
            gender = null,
            firstNameError = ActionScope.Idle,
            lastNameError = ActionScope.Idle,
            ssnError = ActionScope.Idle,
            dobError = ActionScope.Idle,
            contractError = ActionScope.Idle,
            genderError = ActionScope.Idle,
            yearLimit = userSettings.minimumAge()
        )
    )

    init {
        // Runs before the collector starts, so the form opens with Year10 chosen, contractError
        // Valid and registrationData.registrationContract already set to Year10.
        setRegistrationContract(TermsData.Year10)
        launchFlowWithDefaults(
            progress = ::setGlobalProgressVisibility,
            onError = ::showErrorDialog,
            block = RegistrationStatusCollector(this)
        )
    }
    /**
     * Refills the form from registrationData. Fields missing from it become "" or null, and the
     * terms consent defaults to false.
     */
    override fun onExit() {
        val registrationData = registrationData
        // Read once so the same value both fills the form and is fed back through setSsn below.
        val ssn = registrationData.personalData[FieldKey.SsnFull] as? String
        // Read-copy-compareAndSet loop: if another writer changed uiState between the read and the
        // write, the copy is rebuilt from the newer state rather than overwriting it. Every setter
        // here uses the same pattern.
        do {
            val state = uiState.value
            val restored = state.copy(
                firstName = (registrationData.personalData[FieldKey.FirstName] as? String) ?: "",
                lastName = (registrationData.personalData[FieldKey.LastName] as? String) ?: "",
                ssn = ssn ?: "",
                dob = registrationData.personalData[FieldKey.DateOfBirth] as? ZonedDateTime,
                terms2 = registrationData.registrationContract,
                gender = (registrationData.personalData[FieldKey.Gender] as? Gender),
                isTerms2Checked = (registrationData.consentData[ConsentItem.Terms] as Boolean?) ?: false,
            )
        } while (!uiState.compareAndSet(state, restored))

        // Re-runs SSN validation and, when it passes, stores SsnFull again and starts a new
        // lookup, so the restored gender and date may be replaced by the lookup's answer.
        ssn?.let { setSsn(it) }

        // validate the restored inputs
        do {
            val state = uiState.value
            val ssnVal = state.ssn
            val firstNameVal = state.firstName
            val lastNameVal = state.lastName

            var firstNameEr: ActionScope = ActionScope.Idle
            if (firstNameVal.isNotEmpty()){
                firstNameEr = firstNameValidator.convert(state.firstName)
            }
            var lastNameEr: ActionScope = ActionScope.Idle
            if (lastNameVal.isNotEmpty()){
                lastNameEr = lastNameValidator.convert(lastNameVal)
            }

            var ssnEr: ActionScope = ActionScope.Idle
            if (ssnVal.isNotEmpty()){
                ssnEr = ssnValidator.convert(ssnVal)
            }

            var contractEr: ActionScope = ActionScope.Idle
            if (state.terms2 != null){
                contractEr = ActionScope.Valid
            }

            var dobEr: ActionScope = ActionScope.Idle
            if (state.dob != null){
                dobEr = ActionScope.Valid
            }

            var genderEr: ActionScope = ActionScope.Idle
            if (state.gender != null){
                genderEr = ActionScope.Valid
            }

            val validated = state.copy(
                firstNameError = firstNameEr,
                lastNameError = lastNameEr,
                ssnError = ssnEr,
                dobError = dobEr,
                contractError = contractEr,
                genderError = genderEr,
            )
        } while (!uiState.compareAndSet(state, validated))
    }

    /**
     * Marks the contract Valid without checking it, then records it in registrationData; called
     * from init and for SelectContractOption.
     */
    fun setRegistrationContract(contract: TermsData) {
        do {
            val state = uiState.value
        } while (!uiState.compareAndSet(
                state,
                state.copy(
                    terms2 = contract,
                    contractError = ActionScope.Valid
                )
            )
        )
        registrationData.registrationContract = contract
    }

    /**
     * Used both for a date the user picks and for the date from the SSN lookup; either way
     * dobError becomes Valid and the DateOfBirth entry is overwritten.
     */
    fun setDateOfBirth(zonedDateTime: ZonedDateTime) {
        do {
            val state = uiState.value
        } while (!uiState.compareAndSet(
                state,
                state.copy(
                    dob = zonedDateTime,
                    dobError = ActionScope.Valid
                )
            )
        )
        registrationData.personalData[FieldKey.DateOfBirth] = zonedDateTime
    }

    /**
     * The screen's actions (PersonalInfoScreen): each field goes to its setter, Register sends the
     * registration, GoBack goes back a step (Back), OpenTerms hands the terms on
     * (Completed) and Close ends the flow (Conflict).
     */
    fun onAction(action: ViewAction) {
        when (action) {
            is ViewAction.ChangeFirstname -> setFirstName(action.firstname)
            is ViewAction.ChangeLastname -> setLastName(action.lastname)
            is ViewAction.ChangePersonalCode -> setSsn(action.code)
            is ViewAction.ChangeDateOfBirth -> setDateOfBirth(action.date)
            is ViewAction.ChangeConsents -> setTermsAgreed(action.isTermsAgreed)
            is ViewAction.SelectContractOption -> action.option?.let(::setRegistrationContract)
            // Submission runs with the global progress indicator, and a thrown failure goes to
            // onCreateAccountError, the same handler SubmitRegistrationCoroutine uses for error
            // results.
            ViewAction.Register -> launchFlowWithDefaults(
                progress = ::setGlobalProgressVisibility,
                onError = ::onCreateAccountError
            ) { SubmitRegistrationCoroutine(this@RegisterPersonalInfoViewModel).run() }
            ViewAction.GoBack -> events.post(RegisterPersonalInfoEvent.Back)
            ViewAction.OpenTerms -> events.post(RegisterPersonalInfoEvent.Completed)
            ViewAction.Close -> events.post(RegisterPersonalInfoEvent.Conflict)
        }
    }

    /** As [setLastName], for the first name. */
    fun setFirstName(value: String) {
        // Normalized before validating and storing, so the form, the error state and
        // registrationData all hold the same text; unlike onExit, the validator runs even on empty
        // input.
        val firstName = TextNormalizer.normalize(value)
        do {
            val state = uiState.value
        } while (!uiState.compareAndSet(
                state,
                state.copy(
                    firstName = firstName,
                    firstNameError = firstNameValidator.convert(firstName)
                )
            )
        )
        registrationData.personalData[FieldKey.FirstName] = firstName
    }

    /** The terms consent, in the form and the registration's consents. */
    fun setTermsAgreed(agreed: Boolean) {
        do {
            val state = uiState.value
        } while (!uiState.compareAndSet(state, state.copy(isTerms2Checked = agreed)))
        registrationData.consentData[ConsentItem.Terms] = agreed
    }

    fun setLastName(value: String) {
        val lastName = TextNormalizer.normalize(value)
        do {
            val state = uiState.value
        } while (!uiState.compareAndSet(
                state,
                state.copy(
                    lastName = lastName,
                    lastNameError = lastNameValidator.convert(lastName)
                )
            )
        )
        registrationData.personalData[FieldKey.LastName] = lastName
    }

    fun setSsn(value: String) {
        // Only surrounding whitespace is removed; the trimmed value is what gets validated, shown,
        // stored and looked up.
        val ssn = value.trim()
        do {
            val state = uiState.value
        } while (!uiState.compareAndSet(
                state,
                state.copy(
                    ssn = ssn,
                    ssnError = ssnValidator.convert(ssn)
                )
            )
        )

        // Checked on the state after the update: only a Valid result stores SsnFull and starts the
        // lookup, and an invalid entry leaves any earlier SsnFull untouched.
        if (uiState.value.ssnError == ActionScope.Valid) {
            registrationData.personalData[FieldKey.SsnFull] = ssn
            // The onError handler sets ssnError to SsnLookupFailed and leaves loading unchanged.
            launchFlowWithDefaults(onError = {
                do {
                    val state = uiState.value
                } while (!uiState.compareAndSet(
                        state,
                        state.copy(ssnError = ActionScope.InputErrorState(ErrorMessage.SsnLookupFailed))
                    )
                )
            }) {
                // The lookup is awaited at once, so this block suspends until ValidateSsnCoroutine
                // returns.
                val result =
                    async { ValidateSsnCoroutine(this@RegisterPersonalInfoViewModel, ssn).run() }.await()
                // A result for an SSN that is no longer in the field is dropped.
                if (uiState.value.ssn != ssn) return@launchFlowWithDefaults

                // Working copies of ssnError and loading, taken after the SSN check above;
                // showFailed receives both holders, and the loop at the end writes their values
                // back to uiState.
                val ssnErrorRef = Ref.ObjectRef<ActionScope>()
                ssnErrorRef.element = uiState.value.ssnError
                val loadingRef = Ref.BooleanRef()
                loadingRef.element = uiState.value.loading
                val showFailed = SelectionHandler(loadingRef, ssnErrorRef)
                when (result) {
                    is LoginUseCase2.LoginResult.LoginSuccess -> {
                        val response = result.data

                        if (response.valid) {
                            ssnErrorRef.element = ActionScope.Valid
                            // Gender code from the lookup: "M" gives Male, "F" gives Female, and
                            // "U" or any other value gives Xgender.
                            val genderVal = when (response.result.getGender()) {
                                "M" -> Gender.Male
                                "F" -> Gender.Female
                                "U" -> Gender.Xgender
                                else -> Gender.Xgender
                            }
                            do {
                                val state = uiState.value
                            } while (!uiState.compareAndSet(
                                    state,
                                    state.copy(
                                        gender = genderVal,
                                        genderError = ActionScope.Valid
                                    )
                                )
                            )
                            registrationData.personalData[FieldKey.Gender] = genderVal

                            // LocalDate.parse throws DateTimeParseException when the text does not
                            // match DateFormats.dateFormatter; by then gender has already been
                            // written.
                            val dob = LocalDate.parse(response.result.getDateOfBirth(), DateFormats.dateFormatter)
                            // Stored as midnight UTC, so a date of 1990-05-17 becomes
                            // 1990-05-17T00:00Z.
                            val startOfDay = dob.atStartOfDay(ZoneOffset.UTC)
                            setDateOfBirth(startOfDay)
                            // Only the valid path clears loading here; an invalid answer or a
                            // LoginError goes through showFailed instead.
                            loadingRef.element = false
                        } else {
                            // An invalid SSN answer carries no error object, so showFailed gets
                            // null, while a LoginError passes its own error.
                            showFailed.invoke(null)
                        }
                    }
                    is LoginUseCase2.LoginResult.LoginError ->
                        showFailed.invoke(result.error)
                }
                // Overwrites ssnError and loading with the values worked out above, even if they
                // changed during the lookup while the SSN stayed the same.
                do {
                    val state = uiState.value
                } while (!uiState.compareAndSet(
                        state,
                        state.copy(loading = loadingRef.element, ssnError = ssnErrorRef.element)
                    )
                )
            }
        }
    }

    /**
     * Logs at debug level, then passes the throwable to postError.
     */
    fun onCreateAccountError(throwable: Throwable) {
        Timber.d(throwable, "onCreateAccountError")
        postError(throwable)
    }

    /**
     * Events the screen reacts to. Validation carries the account id and the registration's email
     * for the verification step; Dismiss is a plain class, so each instance is distinct, unlike
     * the singleton objects.
     */
    sealed class RegisterPersonalInfoEvent {
        data class Validation(val registrationId: Int, val login: String?) : RegisterPersonalInfoEvent()
        object Completed : RegisterPersonalInfoEvent()
        object Loading : RegisterPersonalInfoEvent()
        object Success : RegisterPersonalInfoEvent()
        object Back : RegisterPersonalInfoEvent()
        class Dismiss : RegisterPersonalInfoEvent()
        object Conflict : RegisterPersonalInfoEvent()
    }
}
