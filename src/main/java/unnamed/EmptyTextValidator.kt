/*
 * Rejects null or blank input with an EmptyField error, judging blankness by toString; any other
 * value yields NavigationSuccess.
 */
package unnamed

import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

class EmptyTextValidator : Converter<Any?> {
    override fun validate(value: Any?): ActionScope = if (value == null || value.toString().isBlank()) ActionScope.InputErrorState(ErrorMessage.EmptyField) else ActionScope.NavigationSuccess
}
