/*
 * Strips all whitespace from the input and compares the rest with expected through
 * DisplayBounds.matchesPattern, giving NavigationSuccess on a match and an InvalidValue input
 * error otherwise.
 */
package unnamed

class NoWhitespaceMatcher(private val expected: String) : Converter<String> {
    override fun validate(s: String?): ActionScope{
        // A null input is compared as an empty string.
        val filteredText = if (s != null) {
            // For example, " 12 34 " becomes "1234".
            buildString {
                for (char in s) {
                    if (!char.isWhitespace()) {
                        append(char)
                    }
                }
            }
        } else {
            ActionScope.InputErrorState(ErrorMessage.InvalidValue)
            ""
        }
        return if (DisplayBounds.matchesPattern(filteredText, expected)){
            ActionScope.NavigationSuccess
        }else {
            ActionScope.InputErrorState(ErrorMessage.InvalidValue)
        }
    }
}
