package unnamed

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A date field's check: the text must be a date in [pattern]. */
class DateConverter(private val pattern: String) : Converter<Any?> {
    override fun validate(value: Any?): ValidationResult = when {
        value == null || value.toString().isBlank() -> ValidationResult.InputErrorState(ValidationError.Empty)
        value is LocalDate || runCatching { LocalDate.parse(value.toString(), DateTimeFormatter.ofPattern(pattern)) }.isSuccess ->
            ValidationResult.NavigationSuccess
        else -> ValidationResult.InputErrorState(ValidationError.InvalidFormat)
    }
}
