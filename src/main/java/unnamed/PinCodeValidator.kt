/*
 * Accepts a string ending in exactly four digits after at most five other characters.
 */
package unnamed

class PinCodeValidator : Converter<Any?> {
    override fun validate(value: Any?): ValidationResult =
        if (Regex("^.{0,5}[0-9]{4}$").matches(value as String)) {
            ValidationResult.NavigationSuccess
        } else ValidationResult.InputErrorState(ValidationError.InvalidFormat)
}
