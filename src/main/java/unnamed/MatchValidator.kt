/*
 * Compares input with the provider's current string and returns success or an input error.
 */
package unnamed

import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

class MatchValidator(
    private val expectedProvider: () -> String
) : Converter<String> {
    override fun convert(input: String?): ActionScope {
        // A null input skips this check and, since it never equals a String, ends as NotMatching.
        if (input != null && input.length == 0) {
            return ActionScope.InputErrorState(ErrorMessage.EmptyField)
        }

        return if (input == expectedProvider()) {
            ActionScope.NavigationSuccess
        } else {
            ActionScope.InputErrorState(ErrorMessage.NotMatching)
        }
    }
}
