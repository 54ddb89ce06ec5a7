package unnamed

/** Checks a one-time code as typed: digits only, and not empty. */
class CodeValidator {
    fun validate(code: String): ValidationResult = when {
        code.isBlank() -> ValidationResult.Invalid(ValidationError.Empty)
        !code.all(Char::isDigit) -> ValidationResult.Invalid(ValidationError.InvalidCode)
        else -> ValidationResult.NavigationSuccess
    }
}
