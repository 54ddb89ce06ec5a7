/*
 * Keeps one LiveData per form field and one validation state per checked field; each change
 * handler stores the value, re-validates it and calls updateContinue, which sets
 * continueButtonEnabled from isFormValid. Picker, explanation and navigation requests go out
 * through SingleLiveEvent fields. load fills the fields from the shared data, and
 * onContinueClicked writes them back only when the whole form passes.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.RegisterDataBundle
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import unnamed.ConsentItem
import unnamed.Converter
import unnamed.DateFormats
import unnamed.EqualityMatcher
import unnamed.FeatureFlags
import unnamed.FieldKey
import unnamed.Gender
import unnamed.LoginUseCase2
import unnamed.NameValidator
import unnamed.SingleLiveEvent
import unnamed.TermsData
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * The view-based personal-info step of the multiselect registration ([RegisterPersonalInfoFragment]):
 * the names, personal code, gender, birth date, contract and terms consent, kept in the registration's
 * shared [RegisterDataBundle], checked with the validators the Compose step uses; a personal code of the
 * right form is looked up with the operator ([LoginUseCase2.verify]), which fills the gender and birth date.
 */
class RegisterPersonalInfoViewModel(
    private val registrationData: RegisterDataBundle,
    userSettings: FeatureFlags,
    private val personalCodeCheck: LoginUseCase2,
) : ViewModel() {

    /**
     * SwitchPage carries the navigation action id of the next step.
     */
    sealed class Navigation {
        object Back : Navigation()
        object Home : Navigation()
        class Dashboard : Navigation()
        class ShowEmptyMessage : Navigation()
        object ShowTermsResponse : Navigation()
        class SwitchPage(val page: Int) : Navigation()
    }

    enum class Event { ContractExplanation, PromotionalExplanation }

    /**
     * Both validators return a ValidationResult; the personal code's rule is taken from ssnRule
     * once, when the view model is built.
     */
    private val nameValidator: Converter<String> = NameValidator()
    private val personalCodeValidator: Converter<String> = EqualityMatcher(userSettings.ssnRule())

    val continueButtonEnabled = MutableLiveData(false)
    val dateOfBirthEnabled = MutableLiveData(true)
    val contractPickerEvents = SingleLiveEvent<Pair<List<TermsData>, TermsData?>>()
    val dateOfBirthPickerEvents = SingleLiveEvent<Pair<ZonedDateTime, ZonedDateTime>>()
    val navigationEvents = SingleLiveEvent<Navigation>()
    val registerEvents = SingleLiveEvent<Event>()

    val contractValue = MutableLiveData<TermsData>()
    val dateOfBirthValue = MutableLiveData<ZonedDateTime?>()
    val genderValue = MutableLiveData<Gender?>()
    val lastnameValue = MutableLiveData<String?>()
    val firstnameValue = MutableLiveData<String?>()
    val personalCodeValue = MutableLiveData<String?>()
    val termsSelected = MutableLiveData(false)

    val lastnameValidation = MutableLiveData<ValidationResult>(ValidationResult.Idle)
    val firstnameValidation = MutableLiveData<ValidationResult>(ValidationResult.Idle)
    val contractValidation = MutableLiveData<ValidationResult>(ValidationResult.Idle)
    val personalCodeValidation = MutableLiveData<ValidationResult>(ValidationResult.Idle)
    val dateOfBirthValidation = MutableLiveData<ValidationResult>(ValidationResult.Idle)

    /** Fills the form from the registration's data (the contract defaults to Year10). */
    fun load() {
        // Absent or wrongly typed entries become null through as?, and the terms consent reads as
        // false when unset.
        val data = registrationData.personalData
        firstnameValue.value = data[FieldKey.FirstName] as? String
        lastnameValue.value = data[FieldKey.LastName] as? String
        personalCodeValue.value = data[FieldKey.SsnFull] as? String
        genderValue.value = data[FieldKey.Gender] as? Gender
        dateOfBirthValue.value = data[FieldKey.DateOfBirth] as? ZonedDateTime
        contractValue.value = registrationData.registrationContract ?: TermsData.Year10
        termsSelected.value = registrationData.consentData[ConsentItem.Terms] ?: false
        updateContinue()
    }

    fun onFirstnameChanged(value: String) {
        firstnameValue.value = value
        firstnameValidation.value = nameValidator.convert(value)
        updateContinue()
    }

    fun onLastnameChanged(value: String) {
        lastnameValue.value = value
        lastnameValidation.value = nameValidator.convert(value)
        updateContinue()
    }

    fun onPersonalCodeChanged(value: String) {
        // Spaces around the code are dropped before storing and checking, so " 123 " is kept as
        // "123".
        val code = value.trim()
        personalCodeValue.value = code
        val result = personalCodeValidator.convert(code)
        personalCodeValidation.value = result
        // Any edit unlocks the birth date again, undoing a lock from an earlier lookup.
        dateOfBirthEnabled.value = true
        updateContinue()
        // Only a code that passes the format check is sent for lookup; its answer arrives later
        // and may still turn the validation to Invalid.
        if (result == ValidationResult.Valid) lookUpPersonalCode(code)
    }

    /**
     * The operator's answer for [code] fills the gender and birth date it holds (the birth date's picker
     * then stays off); a code it refuses, or a failed lookup, marks the code invalid.
     */
    private fun lookUpPersonalCode(code: String) {
        viewModelScope.launch {
            // Any exception from the lookup becomes null and is handled like a refused code.
            val result = try {
                personalCodeCheck.verify(code)
            } catch (e: Exception) {
                null
            }
            // Drops a stale answer: if A was sent and the field now holds B, A's answer is ignored
            // and B's own lookup decides.
            if (code != personalCodeValue.value) return@launch
            val response = if (result is LoginUseCase2.LoginResult.LoginSuccess) result.data else null
            // Only a LoginSuccess whose data is present and marked valid counts; any other result
            // falls to the else branch.
            if (response != null && response.valid) {
                genderValue.value = when (response.result.getGender()) {
                    "M" -> Gender.Male
                    "F" -> Gender.Female
                    else -> Gender.Xgender
                }
                // The birth date is parsed with DateFormats.dateFormatter, set to midnight UTC and
                // marked valid at once, since it came from the lookup.
                dateOfBirthValue.value = LocalDate.parse(response.result.getDateOfBirth(), DateFormats.dateFormatter)
                    .atStartOfDay(ZoneOffset.UTC)
                dateOfBirthValidation.value = ValidationResult.Valid
                dateOfBirthEnabled.value = false
            } else {
                // A refusal only marks the code invalid; gender and birth date keep their earlier
                // values.
                personalCodeValidation.value = ValidationResult.Invalid(ValidationError.SsnLookupFailed)
            }
            updateContinue()
        }
    }

    /** The radio group reports back the gender the screen shows: only a change is set. */
    fun onGenderSelected(gender: Gender?) {
        if (gender == genderValue.value) return
        genderValue.value = gender
        updateContinue()
    }

    fun onDateOfBirthClicked() {
        val now = ZonedDateTime.now()
        // The picker offers a 120-year window ending at the current moment, in the device's
        // default zone.
        dateOfBirthPickerEvents.value = now.minusYears(120) to now
    }

    fun onDateOfBirthSelected(value: ZonedDateTime?) {
        // A null selection keeps the earlier date; validity then depends on whether any date is
        // held, so a null with no earlier date yields Invalid(null).
        if (value != null) dateOfBirthValue.value = value
        dateOfBirthValidation.value = if (dateOfBirthValue.value != null) ValidationResult.Valid else ValidationResult.Invalid(null)
        updateContinue()
    }

    fun onContractClicked() {
        // Offers every TermsData entry, with the current choice, possibly null, to preselect.
        contractPickerEvents.value = TermsData.entries to contractValue.value
    }

    fun onContractSelected(value: TermsData) {
        contractValue.value = value
        contractValidation.value = ValidationResult.Valid
        updateContinue()
    }

    fun onContractDismissed() {
        // Marks the contract invalid only when none is held; once load has run, the Year10 default
        // keeps one set.
        if (contractValue.value == null) contractValidation.value = ValidationResult.Invalid(null)
    }

    fun onContractExplanationClicked() {
        registerEvents.value = Event.ContractExplanation
    }

    fun onTermsChecked(checked: Boolean) {
        termsSelected.value = checked
        updateContinue()
    }

    fun onTermsInfoClicked() {
        registerEvents.value = Event.PromotionalExplanation
    }

    fun onTermsLinkClicked() {
        navigationEvents.value = Navigation.ShowTermsResponse
    }

    fun onBackClicked() {
        navigationEvents.value = Navigation.Back
    }

    fun onCloseClicked() {
        navigationEvents.value = Navigation.Home
    }

    /** Keeps the form in the registration's data and goes on to the step after it. */
    fun onContinueClicked() {
        // The button state and this guard share isFormValid, so a click through a stale button
        // state still cannot store an incomplete form.
        if (!isFormValid()) return
        registrationData.personalData[FieldKey.FirstName] = firstnameValue.value
        registrationData.personalData[FieldKey.LastName] = lastnameValue.value
        registrationData.personalData[FieldKey.SsnFull] = personalCodeValue.value
        registrationData.personalData[FieldKey.Gender] = genderValue.value
        registrationData.personalData[FieldKey.DateOfBirth] = dateOfBirthValue.value
        registrationData.registrationContract = contractValue.value
        registrationData.consentData[ConsentItem.Terms] = termsSelected.value == true
        navigationEvents.value = Navigation.SwitchPage(R.id.toRegisterNextStep)
    }

    /**
     * The names and code must be Valid, while gender, birth date and contract only need a value;
     * contractValidation and dateOfBirthValidation are not consulted, and the terms box must be
     * checked.
     */
    private fun isFormValid() =
        firstnameValidation.value == ValidationResult.Valid && lastnameValidation.value == ValidationResult.Valid &&
            personalCodeValidation.value == ValidationResult.Valid && genderValue.value != null &&
            dateOfBirthValue.value != null && contractValue.value != null && termsSelected.value == true

    private fun updateContinue() {
        continueButtonEnabled.value = isFormValid()
    }
}
