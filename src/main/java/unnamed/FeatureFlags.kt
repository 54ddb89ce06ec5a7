package unnamed

/** Brand features that change what the sign-in and registration requests carry. */
open class FeatureFlags : UiConfig {
    /** The date of birth goes to the API as yyyy-MM-dd rather than as the picked value. */
    open fun isBirthDateFormatted(): Boolean = true

    /** The national personal code is part of the registration (the Lithuanian brand). */
    open fun isPersonalCodeEnabled(): Boolean = Brand.current() == Brand.Betsafe

    /** The gender goes to the API in its one-letter form. */
    open fun isGenderMapped(): Boolean = true

    /** The live socket also carries the signed-in player's own topics (balance, session end, ...). */
    open fun isPrivateTopicsEnabled(): Boolean = true

    /** The form of the personal code the e-ID code step takes: 11 digits. */
    open fun codeValidationRules(): String = "^[0-9]{11}$"

    /** The form of the personal code (SSN) the registration's personal-info step takes. */
    open fun ssnRule(): String = codeValidationRules()

    /** The registration's personal-info step asks for the personal code. */
    open fun configValue(): Boolean = isPersonalCodeEnabled()

    /** The fewest and most digits of the Mobile-ID phone number after the dial code. */
    open fun phoneMinLength(): Int = phoneLength
    open fun phoneMaxLength(): Int = phoneLength

    /** The form of a postal code (an employer's address): five digits, with or without "LT-". */
    open fun postalCodePattern(): String = "^(LT-)?[0-9]{5}$"

    /** The consents the registration's consent step asks for, in the order it shows them. */
    open fun registrationConsents(): List<RegistrationConsent> = RegistrationConsent.entries

    /** The fields the registration's personal-details step asks for, in the order it shows them. */
    open fun registrationFields(): List<RegistrationField> = listOf(
        RegistrationField.FIRST_NAME, RegistrationField.LAST_NAME, RegistrationField.BIRTH_DATE, RegistrationField.ADDRESS_LINE,
        RegistrationField.CITY, RegistrationField.ZIP_CODE, RegistrationField.STATE_ISO, RegistrationField.MOBILE_NUMBER,
    )

    /** The youngest a player may register at, in years. */
    open fun minimumAge(): Int = 18

    /** The country the address form starts with (its Country field stays hidden): the brand's. */
    open fun defaultAccountAction(): String = StringKeys.instance.countryCodes.first()

    /** Account settings: whether the tournaments row shows. */
    open fun isTournamentsEnabled(): Boolean = false

    /** Account settings: whether the PIN reset row shows. */
    open fun isPinResetEnabled(): Boolean = false

    /** Account settings: whether the rows are drawn as grouped cards. */
    open fun usesGroupedBackgrounds(): Boolean = false
}
