package unnamed

import android.telephony.PhoneNumberUtils

class PhoneNumberValidator(
    private val length: Int,
    private val pattern: String,
    private val allowEmpty: Boolean,
) : Converter<String> {

    /** The brand's phone login check (the sign-in's login field): its length and pattern from [UiConfig]. */
    constructor() : this(
        org.koin.core.context.GlobalContext.get().get<UiConfig>().phoneLength,
        org.koin.core.context.GlobalContext.get().get<UiConfig>().phonePattern(),
        true,
    )

    /**
     * The Mobile-ID phone check: [minLength] to [maxLength] digits after the prefix; the length
     * check takes [maxLength] (the brands' numbers have one length).
     */
    constructor(minLength: Int, maxLength: Int, allowEmpty: Boolean) :
        this(maxLength, "^[0-9]{$minLength,$maxLength}$", allowEmpty)

    override fun validate(value: String?): ValidationResult {
        // Value without the phone prefix; if the prefix is absent the whole value is kept.
        val withoutPrefix = value?.let {
            value.substringAfter(
                StringKeys.instance.phonePrefix,
                value,
            )
        }
        return when {
            // When empty input is allowed, empty input or a bare prefix returns Skipped rather
            // than Invalid.
            allowEmpty && (value.isNullOrEmpty() || withoutPrefix.isNullOrEmpty()) -> {
                ValidationResult.Skipped
            }

            // Only reached with empty input when allowEmpty is false, so empty input reports Required here.
            value.isNullOrEmpty() -> {
                ValidationResult.Invalid(
                    ValidationError.Required,
                )
            }

            // Normalized digits must match the exact length and the pattern; the pattern is
            // recompiled on each call.
            PhoneNumberUtils.normalizeNumber(value).length != length || !Regex(pattern).matches(
                PhoneNumberUtils.normalizeNumber(value),
            ) -> {
                ValidationResult.Invalid(
                    ValidationError.InvalidFormat,
                )
            }

            else -> ValidationResult.Valid
        }
    }
}
