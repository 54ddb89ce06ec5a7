/*
 * Checks a string's length and returns the first rule it breaks as an input error, or success.
 */
package unnamed

class LengthValidator(
    private val maxLength: Int?,
) : Converter<String?> {
    /**
     * This is fixed at 2, so single-character input fails.
     */
    private val minLength: Int? = 2

    override fun convert(input: String?): ValidationResult {
        // Null, empty or whitespace-only input is reported as Empty before any length check.
        if (input == null || input.isBlank()) {
            return ValidationResult.InputErrorState(ValidationError.Empty)
        }
        // All characters count, so "a " has length 2 and passes the minimum.
        val currentLength = input.length

        if (minLength != null && currentLength < minLength) {
            return ValidationResult.InputErrorState(ValidationError.TooShort)
        }

        // A null maxLength means there is no upper bound.
        if (maxLength != null && currentLength > maxLength) {
            return ValidationResult.InputErrorState(ValidationError.TooLong)
        }

        return ValidationResult.NavigationSuccess
    }
}
