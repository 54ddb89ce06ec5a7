package unnamed

import android.util.Patterns

/** An e-mail address: required, and of the form name@host. */
class EmailValidator : Converter<String> {
    override fun validate(value: String?): ValidationResult = when {
        value.isNullOrBlank() -> ValidationResult.Invalid(ValidationError.Empty)
        !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> ValidationResult.Invalid(ValidationError.InvalidFormat)
        else -> ValidationResult.NavigationSuccess
    }
}
