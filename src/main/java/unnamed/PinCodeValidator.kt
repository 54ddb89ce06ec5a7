package unnamed

class PinCodeValidator : Converter {
    override fun validate(value: Any?): ValidationResult =
        if (PatternMatcher.matches(value as String, "^.{0,5}+[0-9]{4}$")) {
            ValidationResult.InputErrorState
        } else ValidationResult.NavigationSuccess(ValidationError.InvalidFormat)
}
