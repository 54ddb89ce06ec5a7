package unnamed

import com.google.gson.annotations.SerializedName

/** The marketing switches: answer of v2 profile/communication_preferences and body of v1 settings/change_communication_preferences. */
data class MarketingPreferencesDto(
    @SerializedName("email") val emailEnabled: Boolean,
    @SerializedName("news") val newsEnabled: Boolean,
    @SerializedName("sms") val smsEnabled: Boolean,
    @SerializedName("push") val pushEnabled: Boolean,
    @SerializedName("phone") val phoneEnabled: Boolean,
    @SerializedName("tournaments") val tournamentsEnabled: Boolean,
    @SerializedName("mail") val mailEnabled: Boolean,
    @SerializedName("promotions") val promotionsEnabled: Boolean,
    @SerializedName("bonuses") val bonusesEnabled: Boolean,
    @SerializedName("events") val eventsEnabled: Boolean,
    @SerializedName("surveys") val surveysEnabled: Boolean = false,
)
