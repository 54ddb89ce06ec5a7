/*
 * Validates the fields of a registration form as UiState values. Each call returns updated copies
 * and never mutates the inputs. updateFieldsForInput routes a new input to its field through
 * updateField and re-checks the matching "confirm" field through validateField. updateField runs a
 * typing mode or a full-validation mode, then applies the mandatory check. Remote checks and
 * address lookups go out as ValidationEvent values through a callback, and the caller can answer a
 * personal-code event with validateRemotely. Error messages are string keys built from field
 * names.
 */
package unnamed

import java.util.Locale
import unnamed.FormItemMapper.UiState
import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope
import timber.log.Timber

class RegistrationFieldValidator(
    private val resourceProvider: AppComponent
) {

    /**
     * Used for the mandatory check on every field type except checkboxes.
     */
    private val requiredValidator = EmptyTextValidator()
    /**
     * Gives the mandatory check for checkbox fields, whose value is a boolean string.
     */
    private val choiceValidator = BooleanStringConverter()

    /** The mandatory checks a form runs before it is sent: neither an address nor any other field may be empty. */
    val addressValidator = EmptyTextValidator()
    /**
     * Points to the same instance as requiredValidator, not a separate validator.
     */
    val defaultValidator = requiredValidator

    /**
     * Requests that updateField cannot finish by itself; it hands them to onEvent for the caller
     * to carry out.
     */
    sealed interface ValidationEvent {
        data class ValidatePersonalCode(val value: String, val fieldName: String) : ValidationEvent

        data class FetchAddressPredictions(val fieldName: String, val query: String) : ValidationEvent
    }

    fun validateField(
        field: UiState,
        input: String?
    ): UiState {
        // Only an empty string counts as empty. A null input succeeds only when the field's value
        // is null too; otherwise it is a mismatch.
        val validationResult: ActionScope = when {
            input != null && input.isEmpty() -> ActionScope.InputErrorState(ErrorMessage.Empty)
            input == field.value -> ActionScope.NavigationSuccess
            else -> ActionScope.InputErrorState(ErrorMessage.Mismatch)
        }
        // The key is built from the confirm field's own name: a field "confirmPassword" gives
        // "register_need_match_confirmpassword".
        val strings = if (validationResult is ActionScope.InputErrorState) ("register_need_match_" + field.name).lowercase(Locale.ROOT) else null
        return field.update(validationResult = validationResult, errorMessage = strings)
    }

    fun updateFieldsForInput(fields: List<UiState>,
                                                 targetName: String,
                                                 input: String,
                                                 fullValidation: Boolean,
                                                 onEvent: (ValidationEvent) -> Unit): List<UiState> {
        val fieldList = fields
        val fieldName = targetName
        val callback = onEvent
        // For target "email", the field "email" is fully updated and "confirmemail" is checked
        // against the new input; every other field is returned as it was. updateField receives the
        // old list, so isActive sees values from before this input.
        return fieldList.map { field ->
            val name = field.name
            return@map when (name) {
                fieldName -> updateField(field, input, fullValidation, fieldList, callback)
                "confirm$fieldName" -> validateField(field, input)
                else -> field
            }
        }
    }

    fun updateField(
        field: UiState,
        input: String,
        fullValidation: Boolean,
        fields: List<UiState>,
        onEvent: (ValidationEvent) -> Unit
        ): UiState {
        var updated = field
        // A phone field in full validation keeps its errorMessage. Other fields clear the error
        // when the input changed or showed no error. The same input with an error already showing
        // keeps the field, so the error stays visible.
        updated = if (updated is UiState.PhoneInputUiState && fullValidation) {
            updated.update(value = input, validationResult = ActionScope.NavigationSuccess)
        } else if (input != updated.value || updated.validationResult !is ActionScope.InputErrorState) {
            updated.update(value = input, validationResult = ActionScope.NavigationSuccess, errorMessage = null)
        } else {
            updated
        }
        // Applies to personal codes while typing. A regex failure sets "<name>_regex_validation";
        // a pass emits ValidatePersonalCode for a remote check. Without a regex, no event is sent.
        if (updated.isPersonalCodeInput && !fullValidation && updated is UiState.TextInputFieldUiState) {
            var textField = updated
            val text = updated.formatRegex
            val fieldName = textField.name
            if (text != null) {
                val validationResult = if (Regex(text).matches(input)) ActionScope.NavigationSuccess else ActionScope.InputErrorState(ErrorMessage.InvalidFormat)
                if (validationResult is ActionScope.InputErrorState) {
                    Timber.i("DynamicRegistrationViewModel onInputChanged regex validation $validationResult")
                    val errorKey = (fieldName + "_regex_validation").lowercase(Locale.ROOT)
                    textField = textField.copy(validationResult = validationResult, errorMessage = errorKey)
                    updated = textField
                } else {
                    onEvent(ValidationEvent.ValidatePersonalCode(input, fieldName))
                }
            } else {
                updated = textField
            }
        } else if (updated.isAddressInput && !fullValidation) {
            val name = updated.name
            // The comparison uses the field's value before this update, so a change only in letter
            // case asks for no predictions.
            if (!input.equals(field.value, ignoreCase = true)) {
                onEvent(ValidationEvent.FetchAddressPredictions(name, input))
            }
        }

        // Phone numbers are format-checked in both modes, but only when a regex exists and the
        // number is not empty.
        if (updated is UiState.PhoneInputUiState) {
            val phoneField = updated
            val regex = phoneField.formatRegex
            val number = phoneField.value
            if (regex != null && number.length != 0) {
                // The number is validated together with the dial code of the selected country.
                val dialCode = phoneField.options.firstOrNull { it.id == phoneField.countryCode }?.phoneCode
                // With dial code "+44" and number "7700900000", the regex must match
                // "+447700900000". If no option matches the country code, only the number is
                // tested.
                val validationResult = if (Regex(regex).matches((dialCode ?: "") + number)) ActionScope.NavigationSuccess else ActionScope.InputErrorState(ErrorMessage.InvalidFormat)
                val errorKey = if (validationResult is ActionScope.InputErrorState) (phoneField.name + "_regex_validation").lowercase(Locale.ROOT) else null
                updated = phoneField.copy(validationResult = validationResult, errorMessage = errorKey)
            } else {
                updated = phoneField
            }
        } else if (fullValidation && (updated.isMandatory || input.length != 0)) {
            var validationResult: ActionScope? = updated.validationResult
            val regex = updated.formatRegex
            var errorKey = updated.errorMessage
            if (regex != null) {
                validationResult = if (Regex(regex).matches(input)) ActionScope.NavigationSuccess else ActionScope.InputErrorState(ErrorMessage.InvalidFormat)
                if (validationResult is ActionScope.InputErrorState) {
                    errorKey = (updated.name + "_regex_validation").lowercase(Locale.ROOT)
                } else {
                    // A passing regex keeps the previous result.
                    validationResult = updated.validationResult
                }
            }
            // Without a regex, the result and key are written back unchanged.
            updated = updated.update(validationResult = validationResult, errorMessage = errorKey)
        }

        // A field is exempt from the required check only if it is not mandatory and either has no
        // requiredField or is inactive among the fields.
        if (!updated.isMandatory && (updated.requiredField == null || !updated.isActive(fields))) {
            return updated
        }
        // A required-check failure replaces any earlier result, including a regex error, with the
        // key "register_field_required".
        val requiredResult = (if (updated is UiState.CheckboxInputUiState) choiceValidator else requiredValidator).validate(updated.value)
        if (requiredResult is ActionScope.InputErrorState) {
            return updated.update(validationResult = requiredResult, errorMessage = "register_field_required")
        }
        return updated
    }

    /** Every field checked as on submit (format and mandatory rules), e.g. before a form is sent. */
    fun validateAll(fields: List<UiState>): List<UiState> = fields.map { updateField(it, it.value, true, fields) {} }

    /** The operator's check of a personal code: a code it does not take is refused as invalid. */
    suspend fun validateRemotely(event: ValidationEvent.ValidatePersonalCode, check: LoginUseCase2): ActionScope {
        val result = check.verify(event.value)
        // Any result other than LoginSuccess counts as invalid, including failures, and so does a
        // LoginSuccess whose data is not valid.
        val valid = result is LoginUseCase2.LoginResult.LoginSuccess && result.data.valid
        return if (valid) ActionScope.NavigationSuccess else ActionScope.InputErrorState(ErrorMessage.InvalidFormat)
    }
}
