package unnamed

/** The consents the registration's consent step can ask for, in the order [FeatureFlags.registrationConsents] lists them. */
enum class RegistrationConsent {
    TERMS,
    PRIVACY_POLICY,
    AGE_CONFIRMATION,
    EMAIL_MARKETING,
    SMS_MARKETING,
    PHONE_MARKETING,
    PUSH_MARKETING,
    DATA_SHARING,
}
