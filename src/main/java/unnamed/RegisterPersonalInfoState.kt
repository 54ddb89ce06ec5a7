/*
 * Immutable state of the personal-info registration form. It holds the entered values, the
 * contract options and the chosen one, terms acceptance, the minimum age and the gender. Each
 * checked input is paired with a ValidationResult, imported here as ActionScope.
 */
package unnamed

import java.time.ZonedDateTime
import unnamed.ValidationResult as ActionScope

data class RegisterPersonalInfoState(
    val firstname: String,
    val lastname: String,
    val personalCode: String,
    val dateOfBirth: ZonedDateTime?,
    val isDateOfBirthEnabled: Boolean,
    val contractOptions: List<TermsData>,
    val selectedContractOption: TermsData?,
    val isTermsAccepted: Boolean,
    val minAge: Int,
    val gender: Gender?,
    val firstnameValidation: ActionScope,
    val lastnameValidation: ActionScope,
    val personalCodeValidationResult: ActionScope,
    val dateOfBirthValidationResult: ActionScope,
    val contractValidationResult: ActionScope,
    val genderValidationResult: ActionScope,
)
