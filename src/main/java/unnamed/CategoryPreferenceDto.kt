package unnamed

import com.google.gson.annotations.SerializedName

/** A notification category in [CommunicationPreferencesDto]. */
data class CategoryPreferenceDto(
    @SerializedName("Id") val id: Long,
    @SerializedName("IsEnabled") val enabled: Boolean,
    @SerializedName("Name") val name: String,
)
