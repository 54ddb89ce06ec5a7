package unnamed

/** The check of a form field that has none: whatever it holds passes. */
class ConstantResultMapper : Converter<Any?> {
    override fun validate(value: Any?): ValidationResult = ValidationResult.NavigationSuccess
}
