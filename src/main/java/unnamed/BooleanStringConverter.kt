/*
 * Validates a string that must read "true" in any letter case; any other value fails with
 * InvalidBoolean.
 */
package unnamed

import unnamed.ValidationError as ErrorMessage

class BooleanStringConverter : Converter<String> {
    override fun convert(value: String?): ValidationResult {
        // A null value lowercases to null, which never equals "true", so null and "false" both
        // fail while "TRUE" passes.
        return if (value?.lowercase().equals("true")) {
            ValidationResult.NavigationSuccess
        } else {
            ValidationResult.InputErrorState(ErrorMessage.InvalidBoolean)
        }
    }
}
