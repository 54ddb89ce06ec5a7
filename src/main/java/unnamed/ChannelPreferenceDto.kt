package unnamed

import com.google.gson.annotations.SerializedName

/** A contact channel in [CommunicationPreferencesDto]. */
data class ChannelPreferenceDto(
    @SerializedName("Name") val name: String,
    @SerializedName("IsEnabled") val enabled: Boolean,
)
