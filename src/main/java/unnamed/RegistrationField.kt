package unnamed

/**
 * The fields of the player's registration data that the personal-details and address forms map to
 * their own field keys (PersonalInfoFieldMapper).
 */
enum class RegistrationField {
    FIRST_NAME,
    MIDDLE_NAME,
    LAST_NAME,
    BIRTH_DATE,
    SSN4,
    SSN,
    ADDRESS_LINE,
    COUNTRY_ISO3,
    CITY,
    ZIP_CODE,
    STATE_ISO,
    MOBILE_NUMBER,
    SEX,
    LANGUAGE,
    CASH_IDENTIFICATION_ID;

    /** The names the address form and the sign-up configuration use for the same fields. */
    companion object {
        @JvmField val City = CITY
        @JvmField val AddressLine = ADDRESS_LINE
        @JvmField val FirstName = FIRST_NAME
        @JvmField val LastName = LAST_NAME
        @JvmField val DateOfBirth = BIRTH_DATE
        @JvmField val Country = COUNTRY_ISO3
    }
}
