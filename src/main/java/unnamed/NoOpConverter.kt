package unnamed

/** A field check that accepts any input (the contact form's e-mail address, which the operator checks). */
internal class NoOpConverter : Converter<String?> {
    override fun convert(input: String?): ValidationResult = ValidationResult.NavigationSuccess
}
