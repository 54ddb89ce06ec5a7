/*
 * Cases with values are data classes, equal when their fields are equal; cases without values are
 * objects, single instances matched by identity. The class is sealed, so a when over it without
 * else must list every case, and a new event breaks such whens until they handle it. Field and
 * fieldName give the registration fields the names that are reported.
 */
package unnamed

/**
 * What the app reports to analytics (Firebase and AppsFlyer). EventNameMapper gives each its event
 * name; the trackers add the parameters the data classes carry.
 */
sealed class AnalyticsEvent {
    data class DeviceInfo(val osVersion: String, val modelName: String) : AnalyticsEvent()
    data class Location(val latitude: Double, val longitude: Double) : AnalyticsEvent()
    data class LoginUsername(val email: String?) : AnalyticsEvent()
    data class LoginSuccessful(val loginMethod: String, val firstLogin: Boolean) : AnalyticsEvent()
    /**
     * Only the field is carried, never what was typed into it.
     */
    data class RegistrationFieldChange(val field: Field) : AnalyticsEvent()
    data class RegistrationSubmit(val email: String?) : AnalyticsEvent()
    data class ConfirmedRegistration(val twoFactorAuthentication: Boolean) : AnalyticsEvent()
    data class RegistrationFailed(val error: String?) : AnalyticsEvent()
    /**
     * revenue is a Double, so a decimal amount reaches analytics with binary floating-point
     * rounding; 0.1, for example, cannot be stored exactly.
     */
    data class PaymentDepositConfirmed(val revenue: Double, val paymentMethod: String?, val depositId: String?) : AnalyticsEvent()
    /**
     * Has the same fields as PaymentDepositConfirmed but is its own case, so a first deposit can
     * be told apart from later ones.
     */
    data class PaymentFirstDepositConfirmed(val revenue: Double, val paymentMethod: String?, val depositId: String?) : AnalyticsEvent()
    data class ResetPassword(val email: String?) : AnalyticsEvent()
    data class ChangeEmailSubmit(val email: String?) : AnalyticsEvent()
    data class AddressCountryCode(val countryCode: String?) : AnalyticsEvent()
    /**
     * Both sub-ids are nullable, so the event can still be built when the app has no affiliate
     * sub-ids.
     */
    data class AfCompleteRegistration(val sub1: String?, val sub2: String?) : AnalyticsEvent()

    /**
     * Events without values are objects that declare no equals, so their equality is identity.
     */
    object BiometricsEnabled : AnalyticsEvent()
    object Logout : AnalyticsEvent()
    object LogoutButton : AnalyticsEvent()
    object LoginView : AnalyticsEvent()
    object LoginIntention : AnalyticsEvent()
    object LoginSubmitted : AnalyticsEvent()
    object LoginFailed : AnalyticsEvent()
    object LoginBiometrics : AnalyticsEvent()
    object RegistrationOpen : AnalyticsEvent()
    object RegistrationSuccess : AnalyticsEvent()
    object TwoFactorAuthEnabled : AnalyticsEvent()
    object PaymentDepositView : AnalyticsEvent()
    object PaymentDepositFailed : AnalyticsEvent()
    object PaymentWithdrawView : AnalyticsEvent()
    object ChangePasswordView : AnalyticsEvent()
    object ChangeEmailView : AnalyticsEvent()
    object LimitSet : AnalyticsEvent()
    object SelfExclusion : AnalyticsEvent()
    object ForgotPassword : AnalyticsEvent()
    object AccountBalanceView : AnalyticsEvent()
    object PromotionsView : AnalyticsEvent()
    object AccountSettingsView : AnalyticsEvent()
    object ResponsibleGamingView : AnalyticsEvent()
    object HelpAndSupportView : AnalyticsEvent()
    object UserLimitsView : AnalyticsEvent()
    object LimitHistoryView : AnalyticsEvent()
    object SelfExclusionView : AnalyticsEvent()
    object TakeABreakView : AnalyticsEvent()
    object W2gView : AnalyticsEvent()
    object TransactionHistoryView : AnalyticsEvent()
    object AddBankAccountInput : AnalyticsEvent()
    object AddBankAccountSubmitButton : AnalyticsEvent()
    object PlayLimitsView : AnalyticsEvent()
    object SelfTimeout : AnalyticsEvent()

    /** Registration form fields whose changes are reported. */
    enum class Field {
        // fieldName is built from these declared names, so renaming a constant changes the name
        // the trackers send.
        EMAIL, PASSWORD, CONFIRM_PASSWORD, PROVINCE, CITIZENSHIP, JOB_CATEGORY, JOB_DESCRIPTION,
        JOB_DETAILED_DESCRIPTION, EMPLOYER_COUNTRY, EMPLOYER_PROVINCE, EMPLOYER_POSTAL_CODE,
        EMPLOYER_ADDRESS, EMPLOYER_PHONE_NUMBER, SUGGESTED_ADDRESS, EMPLOYER_NAME, EMPLOYER_CITY, EMPLOYER_PHONE_EXTENSION,
    }

    /**
     * Kotlin's lowercase() ignores the device locale, so fieldName gives the same result on every
     * device.
     */
    companion object {
        /** The field's name as the trackers send it, e.g. "confirm_password". */
        @JvmStatic
        fun fieldName(field: Field): String = field.name.lowercase()
    }
}
