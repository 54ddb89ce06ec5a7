package unnamed

import com.google.gson.annotations.SerializedName

/** A notification category of the communication preferences (v3 profile/communication_preferences). */
data class NotificationTypeDto(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("IsEnabled") val enabled: Boolean,
)
