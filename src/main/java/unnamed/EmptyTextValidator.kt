package unnamed

import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

class EmptyTextValidator : Converter<Any?> {
    /**
     * Null, empty and whitespace-only input all count as an empty field.
     */
    override fun validate(str: Any?): ActionScope = if (str == null || str.toString().isBlank()) ActionScope.InputErrorState(ErrorMessage.EmptyField) else ActionScope.NavigationSuccess
}
