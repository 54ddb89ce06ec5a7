package unnamed

import java.time.ZonedDateTime

/**
 * The registration's personal-info step (RegisterPersonalInfoViewModel): the entered names,
 * personal code (ssn), the birth date and gender its lookup fills, the contract picked among
 * [terms] ([terms2]) with its consent, and each field's check; [yearLimit] is the youngest age the
 * birth date's picker allows.
 */
data class PersonalInfoUiState(
    val firstName: String,
    val lastName: String,
    val ssn: String,
    val dob: ZonedDateTime?,
    val loading: Boolean,
    val terms: List<TermsData>,
    val terms2: TermsData?,
    val isTerms2Checked: Boolean,
    val configValue: Boolean,
    val gender: Gender?,
    val firstNameError: ValidationResult,
    val lastNameError: ValidationResult,
    val ssnError: ValidationResult,
    val dobError: ValidationResult,
    val contractError: ValidationResult,
    val genderError: ValidationResult,
    val yearLimit: Int,
)
