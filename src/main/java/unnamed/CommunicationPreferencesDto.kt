package unnamed

import com.google.gson.annotations.SerializedName

/** Body of v2 settings/change_communication_preferences: channels and notification categories switched on or off. */
data class CommunicationPreferencesDto(
    @SerializedName("Channels") val channels: List<ChannelPreferenceDto>,
    @SerializedName("NotificationTypes") val categories: List<CategoryPreferenceDto>,
)
