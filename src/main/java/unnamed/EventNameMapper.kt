/*
 * Turns each analytics event into the fixed name string that trackers record. EventNameMapper
 * supplies eventName with one when branch per event kind, and the EventMapper interface builds map
 * on top of it. Callers that use map get the same names, with a null name replaced by an empty
 * string.
 */
package unnamed

/**
 * Holds no fields, so one instance can be shared, and each result depends only on the event passed
 * in.
 */
class EventNameMapper : EventMapper {
    /**
     * Every branch returns a non-null literal, so no event shown here yields null, even though the
     * signature allows it.
     */
    override fun eventName(event: AnalyticsEvent): String? {
        // The when is used as a value with no else branch, so it must cover every AnalyticsEvent
        // subtype, and a new subtype won't compile until it gets a branch here. Object branches
        // match by equality, while is branches match any instance of a class. So every
        // RegistrationFieldChange maps to registration_field_change, whatever data it holds.
        return when (event) {
            AnalyticsEvent.BiometricsEnabled -> "biometrics_enabled"
            is AnalyticsEvent.DeviceInfo -> "device_info"
            is AnalyticsEvent.Location -> "location"
            AnalyticsEvent.Logout -> "logout"
            AnalyticsEvent.LogoutButton -> "on_logout_button"
            AnalyticsEvent.LoginView -> "login_view"
            is AnalyticsEvent.LoginUsername -> "login_username"
            is AnalyticsEvent.LoginBiometrics -> "login_biometrics"
            AnalyticsEvent.RegistrationOpen -> "registration_open"
            is AnalyticsEvent.RegistrationFieldChange -> "registration_field_change"
            is AnalyticsEvent.RegistrationSubmit -> "registration_submit"
            is AnalyticsEvent.ConfirmedRegistration -> "confirmed_registration"
            is AnalyticsEvent.RegistrationFailed -> "registration_failed"
            AnalyticsEvent.RegistrationSuccess -> "registration_success"
            AnalyticsEvent.TwoFactorAuthEnabled -> "two_factor_auth_enabled"
            AnalyticsEvent.PaymentDepositView -> "payment_deposit_view"
            AnalyticsEvent.PaymentWithdrawView -> "payment_withdraw_view"
            AnalyticsEvent.PaymentDepositFailed -> "payment_deposit_failed"
            is AnalyticsEvent.PaymentDepositConfirmed -> "payment_deposit_confirmed"
            is AnalyticsEvent.PaymentFirstDepositConfirmed -> "payment_first_deposit_confirmed"
            AnalyticsEvent.ChangePasswordView -> "change_password_view"
            AnalyticsEvent.ChangeEmailView -> "change_email_view"
            is AnalyticsEvent.ChangeEmailSubmit -> "change_email_submit"
            AnalyticsEvent.LimitSet -> "limit_set"
            AnalyticsEvent.SelfExclusion -> "self_exclusion"
            AnalyticsEvent.ForgotPassword -> "forgot_password"
            is AnalyticsEvent.ResetPassword -> "reset_password"
            AnalyticsEvent.AccountBalanceView -> "account_balance_view"
            AnalyticsEvent.PromotionsView -> "promotions_view"
            AnalyticsEvent.AccountSettingsView -> "account_settings_view"
            AnalyticsEvent.ResponsibleGamingView -> "responsible_gaming_view"
            AnalyticsEvent.HelpAndSupportView -> "help_and_support_view"
            AnalyticsEvent.UserLimitsView -> "user_limits_view"
            AnalyticsEvent.LimitHistoryView -> "limit_history_view"
            AnalyticsEvent.SelfExclusionView -> "self_exclusion_view"
            AnalyticsEvent.TakeABreakView -> "take_a_break_view"
            AnalyticsEvent.W2gView -> "w2g_view"
            AnalyticsEvent.TransactionHistoryView -> "transaction_history_view"
            AnalyticsEvent.AddBankAccountInput -> "add_bank_account_input"
            AnalyticsEvent.AddBankAccountSubmitButton -> "add_bank_account_submit_button"
            AnalyticsEvent.PlayLimitsView -> "play_limits_view"
            is AnalyticsEvent.AddressCountryCode -> "address_country_code"
            AnalyticsEvent.SelfTimeout -> "self_timeout"
            is AnalyticsEvent.AfCompleteRegistration -> "af_complete_registration"
            is AnalyticsEvent.LoginSuccessful -> "login_successful"
            // These three names are returned exactly as written, in mixed case, unlike the
            // snake_case names above.
            AnalyticsEvent.LoginIntention -> "LoginIntention"
            AnalyticsEvent.LoginFailed -> "LoginFailed"
            AnalyticsEvent.LoginSubmitted -> "LoginSubmitted"
        }
    }

}

/** The analytics event name of an event. */
interface EventMapper {
    /**
     * Implementations choose the name; a null result is allowed here, and map turns it into an
     * empty string.
     */
    fun eventName(event: AnalyticsEvent): String?

    /** The trackers' name for [eventName]. */
    fun map(event: AnalyticsEvent): String = eventName(event).orEmpty()
}
