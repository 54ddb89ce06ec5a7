package unnamed

import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

/**
 * Checks a first or last name on the registration's personal-info step: something must be entered,
 * and a name is letters (of any alphabet), with spaces, hyphens and apostrophes between its parts.
 */
class NameValidator : Converter<String> {
    override fun validate(value: String?): ActionScope = when {
        value.isNullOrBlank() -> ActionScope.InputErrorState(ErrorMessage.EmptyField)
        NAME.matches(value.trim()) -> ActionScope.NavigationSuccess
        else -> ActionScope.InputErrorState(ErrorMessage.InvalidFormat)
    }

    private companion object {
        val NAME = Regex("^\\p{L}+(?:[ '\\-]\\p{L}+)*$")
    }
}
