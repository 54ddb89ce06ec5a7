package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FirebaseAnalyticsTracker(val eventNameMapper: EventMapper) : DepositCallbacks {
    val analytics: FirebaseAnalytics = Firebase.analytics

    override fun onAmountChanged(amount: Long?) {
        // The amount's string form becomes the user id; a null amount (a sign-out) takes the empty id.
        analytics.setUserId(amount?.toString() ?: "00000000-0000-0000-0000-000000000000")
    }

    /**
     * The name comes from the mapper and the parameters from the event subtype. Unmatched subtypes
     * log an empty bundle.
     */
    override fun onPaymentResult(event: AnalyticsEvent) {
        val name = eventNameMapper.map(event)
        val bundle = when (event) {
            is AnalyticsEvent.DeviceInfo -> Bundle().apply {
                putString("os_version", event.osVersion)
                putString("model_name", event.modelName)
            }
            is AnalyticsEvent.Location -> Bundle().apply {
                // Both coordinates go into one string, e.g. 52.1 and 21.0 give "52.1, 21.0".
                putString("latitude_longitude", "${event.latitude}, ${event.longitude}")
            }
            is AnalyticsEvent.LoginUsername -> Bundle().apply { putString("email", event.email) }
            AnalyticsEvent.RegistrationOpen -> Bundle()
            is AnalyticsEvent.RegistrationFieldChange -> {
                Bundle().apply { putString("field_name", AnalyticsEvent.fieldName(event.field)) }
            }
            is AnalyticsEvent.RegistrationSubmit -> Bundle().apply { putString("email", null) }
            is AnalyticsEvent.ConfirmedRegistration -> Bundle().apply {
                // The boolean is stored as the string "true" or "false".
                putString("two_factor_authentication", event.twoFactorAuthentication.toString())
            }
            is AnalyticsEvent.RegistrationFailed -> Bundle().apply { putString("error", event.error) }
            is AnalyticsEvent.PaymentFirstDepositConfirmed -> Bundle().apply {
                    // Both deposit events use these keys. Currency is read from app settings when
                    // logging, not taken from the event.
                    putString("af_revenue", event.revenue.toString())
                    putString("payment_method", event.paymentMethod)
                    putString("deposit_id", event.depositId)
                    putString("af_currency", AppSettings.currencyCode())
            }
            is AnalyticsEvent.PaymentDepositConfirmed -> Bundle().apply {
                    putString("af_revenue", event.revenue.toString())
                    putString("payment_method", event.paymentMethod)
                    putString("deposit_id", event.depositId)
                    putString("af_currency", AppSettings.currencyCode())
            }
            is AnalyticsEvent.ResetPassword -> Bundle().apply { putString("email", event.email) }
            is AnalyticsEvent.AddressCountryCode -> Bundle().apply {
                putString("country_code", null)
                putString("location_validity", false.toString())
            }
            else -> Bundle()
        }
        analytics.logEvent(name, bundle)
    }
}
