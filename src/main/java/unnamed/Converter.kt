package unnamed

/**
 * Checks what the user typed into a field. A validator overrides one of the three; all names are
 * called.
 */
interface Converter<in T> {
    fun validate(value: T?): ValidationResult = convert(value)

    fun convert(input: T?): ValidationResult = match(input)

    fun match(input: T?): ValidationResult = validate(input)
}
