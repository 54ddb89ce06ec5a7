package unnamed

class EqualityMatcher(
    private val expected: String
) : Converter<String> {
    /**
     * Only input that matches the whole of the expected pattern navigates on (callers pass the
     * brand's phone, personal code and SSN patterns); anything else, null included, reports a
     * mismatch.
     */
    override fun match(input: String?): ValidationResult {
        return if (input != null && Regex(expected).matches(input)) {
            ValidationResult.NavigationSuccess
        } else {
            ValidationResult.InputErrorState(
                ValidationError.Mismatch
            )
        }
    }
}
