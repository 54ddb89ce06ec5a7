package unnamed

import com.google.gson.annotations.SerializedName

/** A period for which the player's account is disabled (user status disable_records). */
data class DisableRecord(
    @SerializedName("reason") val reason: String?,
    @SerializedName("until") val until: String?,
)
