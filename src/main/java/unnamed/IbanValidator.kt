package unnamed

/**
 * Checks a typed bank account number (its spaces left out) against [pattern] on the device,
 * before the operator is asked about it.
 */
class IbanValidator(pattern: String) {
    private val regex = Regex(pattern)

    fun validate(text: String?): ValidationResult =
        if (text != null && regex.matches(text.filterNot { it.isWhitespace() })) {
            ValidationResult.NavigationSuccess
        } else {
            ValidationResult.Invalid(ValidationError.InvalidIban)
        }
}
