package unnamed

/**
 * Checks what the user typed into a field. A validator overrides one of the two; both names are
 * called.
 */
interface Converter<in T> {
    fun validate(value: T?): ValidationResult = convert(value)

    fun convert(input: T?): ValidationResult = validate(input)
}
