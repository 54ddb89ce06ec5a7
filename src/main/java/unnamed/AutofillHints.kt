/*
 * Declares named autofill content types, each built once by passing a fixed string key to
 * contentTypeOf. The values sit in the companion of a sealed interface, so they are read
 * statically, as AutofillHints.USERNAME, and no instance is needed. Related hints are grouped by
 * the comments between them, and each key string is unique within the set.
 */
package unnamed

/**
 * The interface declares no members of its own; all its use here goes through the companion
 * values.
 */
sealed interface AutofillHints {
    /**
     * Every value below is computed when the companion is first initialized, so each contentTypeOf
     * call runs exactly once per process.
     */
    companion object {
        /*
         * Login-related autofill hints (Username/Password).
         */
        val USERNAME = contentTypeOf("username")

        val PASSWORD = contentTypeOf("password")

        val EMAIL_ADDRESS = contentTypeOf("emailAddress")

        /**
         * NEW_USERNAME and NEW_PASSWORD use keys distinct from USERNAME and PASSWORD, so a field
         * can be tagged for a new credential rather than an existing one.
         */
        val NEW_USERNAME = contentTypeOf("newUsername")

        val NEW_PASSWORD = contentTypeOf("newPassword")

        /*
         * PostalAddress-related autofill hints.
         */
        val POSTAL_ADDRESS = contentTypeOf("postalAddress")

        val POSTAL_CODE = contentTypeOf("postalCode")

        val CREDIT_CARD_NUMBER = contentTypeOf("creditCardNumber")

        val CREDIT_CARD_SECURITY_CODE = contentTypeOf("creditCardSecurityCode")

        /**
         * The full expiration date has its own key, separate from the month, year and day keys
         * below, so a form can tag one combined field or several split fields.
         */
        val CREDIT_CARD_EXPIRATION_DATE = contentTypeOf("creditCardExpirationDate")

        val CREDIT_CARD_EXPIRATION_MONTH = contentTypeOf("creditCardExpirationMonth")

        val CREDIT_CARD_EXPIRATION_YEAR = contentTypeOf("creditCardExpirationYear")

        val CREDIT_CARD_EXPIRATION_DAY = contentTypeOf("creditCardExpirationDay")

        val ADDRESS_COUNTRY = contentTypeOf("addressCountry")

        val ADDRESS_REGION = contentTypeOf("addressRegion")

        val ADDRESS_LOCALITY = contentTypeOf("addressLocality")

        val STREET_ADDRESS = contentTypeOf("streetAddress")

        val EXTENDED_ADDRESS = contentTypeOf("extendedAddress")

        val EXTENDED_POSTAL_CODE = contentTypeOf("extendedPostalCode")

        val PERSON_NAME = contentTypeOf("personName")

        val PERSON_GIVEN_NAME = contentTypeOf("personGivenName")

        val PERSON_FAMILY_NAME = contentTypeOf("personFamilyName")

        val PERSON_MIDDLE_NAME = contentTypeOf("personMiddleName")

        val PERSON_MIDDLE_INITIAL = contentTypeOf("personMiddleInitial")

        val PERSON_NAME_PREFIX = contentTypeOf("personNamePrefix")

        val PERSON_NAME_SUFFIX = contentTypeOf("personNameSuffix")

        val PHONE_NUMBER = contentTypeOf("phoneNumber")

        val PHONE_NUMBER_DEVICE = contentTypeOf("phoneNumberDevice")

        val PHONE_COUNTRY_CODE = contentTypeOf("phoneCountryCode")

        val PHONE_NATIONAL = contentTypeOf("phoneNational")

        val GENDER = contentTypeOf("gender")

        val BIRTH_DATE_FULL = contentTypeOf("birthDateFull")

        val BIRTH_DATE_DAY = contentTypeOf("birthDateDay")

        val BIRTH_DATE_MONTH = contentTypeOf("birthDateMonth")

        val BIRTH_DATE_YEAR = contentTypeOf("birthDateYear")

        /**
         * A separate key for a one-time code received by SMS, kept apart from PASSWORD.
         */
        val SMS_OTP_CODE = contentTypeOf("smsOTPCode")
    }
}
