package unnamed

class EqualityMatcher(
    private val expected: String
) : Converter<String> {
    /**
     * Only an exact, case-sensitive match navigates on; anything else reports a mismatch.
     */
    override fun match(input: String): ValidationResult {
        return if (input == expected) {
            ValidationResult.NavigationSuccess
        } else {
            ValidationResult.InputErrorState(
                ValidationError.Mismatch
            )
        }
    }
}
