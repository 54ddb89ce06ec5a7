/*
 * Gson model holding the NotificationTypes and Channels lists of communication preferences.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CommunicationPreferences2Dto(
    @SerializedName("NotificationTypes")
    val notificationTypes: List<NotificationTypeDto>,
    @SerializedName("Channels")
    val channels: List<ChannelDto>
)
