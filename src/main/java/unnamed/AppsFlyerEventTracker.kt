/*
 * Sends the app's analytics events and user identity to the AppsFlyer SDK, always through the
 * shared AppsFlyerLib instance. logEvent sends location events to the SDK's location call. For
 * every other event it takes the name from eventMapper and builds the parameter map from the
 * event's own fields before a single logEvent call. setUserId and updateUninstallToken pass their
 * values straight to the same instance, and context goes to each SDK call that takes one.
 */
package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AppsFlyerEventTracker(
    val context: Context,
    val eventMapper: EventMapper
) : AppsFlyerTracker {
    override fun setUserId(userId: Long?) {
        val uid = userId?.toString()
        // A null userId is replaced by the fixed constant string, so setCustomerUserId never
        // receives null.
        AppsFlyerLib.getInstance().setCustomerUserId(uid ?: "00000000-0000-0000-0000-000000000000")
    }

    override fun logEvent(event: AnalyticsEvent) {
        // Location events skip the mapper and the parameter map, and report only latitude and
        // longitude through logLocation.
        if (event is AnalyticsEvent.Location) {
            AppsFlyerLib.getInstance().logLocation(context, event.latitude, event.longitude)
            return
        }
        val instance = AppsFlyerLib.getInstance()
        // The logged name comes from eventMapper; the when below only picks the parameters.
        val mappedName = eventMapper.map(event)
        // Events with no extra data send an empty map rather than null, so the single log call
        // below stays the same for every branch.
        var params: Map<String, Any?>
        when (event) {
            AnalyticsEvent.LoginView -> params = emptyMap<String, Any?>()
            is AnalyticsEvent.DeviceInfo -> params = mapOf("os_version" to event.osVersion, "model_name" to event.modelName)
            is AnalyticsEvent.Location -> params = emptyMap<String, Any?>()
            AnalyticsEvent.LoginIntention -> params = emptyMap<String, Any?>()
            AnalyticsEvent.LoginSubmitted -> params = emptyMap<String, Any?>()
            AnalyticsEvent.LoginFailed -> params = emptyMap<String, Any?>()
            AnalyticsEvent.LoginBiometrics -> params = emptyMap<String, Any?>()
            is AnalyticsEvent.LoginUsername -> params = mapOf("email" to event.email)
            AnalyticsEvent.RegistrationOpen -> params = emptyMap<String, Any?>()
            is AnalyticsEvent.RegistrationFieldChange -> params = mapOf("field_name" to AnalyticsEvent.fieldName(event.field))
            is AnalyticsEvent.RegistrationSubmit -> params = mapOf("email" to null)
            is AnalyticsEvent.ConfirmedRegistration -> params = mapOf("two_factor_authentication" to event.twoFactorAuthentication)
            is AnalyticsEvent.RegistrationFailed -> params = mapOf("error" to event.error)
            AnalyticsEvent.RegistrationSuccess -> params = emptyMap<String, Any?>()
            AnalyticsEvent.TwoFactorAuthEnabled -> params = emptyMap<String, Any?>()
            AnalyticsEvent.Logout -> params = emptyMap<String, Any?>()
            AnalyticsEvent.LogoutButton -> params = emptyMap<String, Any?>()
            is AnalyticsEvent.PaymentFirstDepositConfirmed -> params = mapOf("af_revenue" to event.revenue, "payment_method" to event.paymentMethod, "deposit_id" to event.depositId, "af_currency" to AppSettings.currency())
            is AnalyticsEvent.PaymentDepositConfirmed -> params = mapOf("af_revenue" to event.revenue, "payment_method" to event.paymentMethod, "deposit_id" to event.depositId, "af_currency" to AppSettings.currency())
            AnalyticsEvent.PaymentDepositView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.PaymentDepositFailed -> params = emptyMap<String, Any?>()
            AnalyticsEvent.PaymentWithdrawView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.AddBankAccountInput -> params = emptyMap<String, Any?>()
            AnalyticsEvent.AddBankAccountSubmitButton -> params = emptyMap<String, Any?>()
            is AnalyticsEvent.ChangeEmailSubmit -> params = mapOf("email" to event.email)
            AnalyticsEvent.AccountBalanceView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.AccountSettingsView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.ChangeEmailView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.ChangePasswordView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.ForgotPassword -> params = emptyMap<String, Any?>()
            AnalyticsEvent.ResponsibleGamingView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.SelfExclusionView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.SelfExclusion -> params = emptyMap<String, Any?>()
            AnalyticsEvent.SelfTimeout -> params = emptyMap<String, Any?>()
            AnalyticsEvent.TakeABreakView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.PlayLimitsView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.LimitSet -> params = emptyMap<String, Any?>()
            AnalyticsEvent.UserLimitsView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.LimitHistoryView -> params = emptyMap<String, Any?>()
            is AnalyticsEvent.AddressCountryCode -> params = mapOf("country_code" to null, "location_validity" to false)
            is AnalyticsEvent.LoginSuccessful -> params = mapOf("login_method" to event.loginMethod, "first_login" to event.firstLogin, "af_currency" to AppSettings.currency())
            is AnalyticsEvent.AfCompleteRegistration -> {
                // Missing sub1 or sub2 become empty strings, so the map always holds both keys
                // with non-null values; the registration method is always the literal Regular.
                val sub1 = event.sub1 ?: ""
                val sub2 = event.sub2 ?: ""
                params = mapOf("af_registration_method" to "Regular", "af_sub1" to sub1, "af_sub2" to sub2)
            }
            AnalyticsEvent.TransactionHistoryView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.W2gView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.PromotionsView -> params = emptyMap<String, Any?>()
            AnalyticsEvent.HelpAndSupportView -> params = emptyMap<String, Any?>()
            else -> {
                Assertions.unreachable()
                return
            }
        }
        instance.logEvent(context, mappedName, params)
    }

    override fun updateUninstallToken(token: String) {
        // The token is forwarded as given, with no empty check.
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }
}
