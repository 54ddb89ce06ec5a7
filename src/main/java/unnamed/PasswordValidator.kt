package unnamed

/**
 * Checks a password against the registration rules: [pattern] is the length the form allows
 * (the LENGTH requirement), [rules] the requirements that apply.
 */
class PasswordValidator(pattern: String, private val rules: PasswordRules) {
    private val lengthPattern = Regex(pattern)

    /** Valid when every rule is met; otherwise Invalid with each rule's status. */
    fun validate(value: String?): ValidationResult {
        val password = value.orEmpty()
        val statuses = rules.rules.associate { rule ->
            val met = when (rule.requirement) {
                PasswordRequirement.LENGTH -> lengthPattern.matches(password)
                PasswordRequirement.SPECIAL -> password.any { !it.isLetterOrDigit() }
                PasswordRequirement.NUMBER -> password.any { it.isDigit() }
                PasswordRequirement.UPPER -> password.any { it.isUpperCase() }
                PasswordRequirement.LOWER -> password.any { it.isLowerCase() }
                PasswordRequirement.NUMBER_OR_SPECIAL -> password.any { !it.isLetter() }
            }
            rule.requirement to if (met) ValidationError.RuleStatus.SUCCESS else ValidationError.RuleStatus.FAILURE
        }
        return if (statuses.values.all { it == ValidationError.RuleStatus.SUCCESS }) {
            ValidationResult.Valid
        } else {
            ValidationResult.Invalid(ValidationError.PasswordRules(statuses))
        }
    }
}
