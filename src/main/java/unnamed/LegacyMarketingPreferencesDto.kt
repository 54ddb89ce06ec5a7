package unnamed

import com.google.gson.annotations.SerializedName

/** The marketing switches as the older endpoint takes them: 1 on, 0 off, absent unchanged. */
data class LegacyMarketingPreferencesDto(
    @SerializedName("email") val email: Int?,
    @SerializedName("sms") val sms: Int?,
    @SerializedName("push") val push: Int?,
    @SerializedName("phone") val phone: Int?,
    @SerializedName("tournaments") val tournaments: Int?,
    @SerializedName("mail") val mail: Int?,
    @SerializedName("news") val news: Int?,
    @SerializedName("promotions") val promotions: Int?,
    @SerializedName("bonuses") val bonuses: Int?,
    @SerializedName("events") val events: Int?,
)
