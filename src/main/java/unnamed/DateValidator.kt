package unnamed

import java.time.ZonedDateTime

/** The birth date's check on the address form: a date is picked, and the player is [minimumAge] or older. */
class DateValidator(private val minimumAge: Int) : Converter<ZonedDateTime> {
    override fun validate(value: ZonedDateTime?): ValidationResult = when {
        value == null -> ValidationResult.InputErrorState(ValidationError.Empty)
        value.isAfter(ZonedDateTime.now(value.zone).minusYears(minimumAge.toLong())) -> ValidationResult.InputErrorState(ValidationError.TooYoung)
        else -> ValidationResult.NavigationSuccess
    }
}
