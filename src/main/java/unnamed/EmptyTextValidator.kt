package unnamed

import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

class EmptyTextValidator : Converter<String?> {
    /**
     * Null, empty and whitespace-only input all count as an empty field.
     */
    override fun validate(str: String?): ActionScope = if (str == null || str.isBlank()) ActionScope.InputErrorState(ErrorMessage.EmptyField) else ActionScope.NavigationSuccess
}
