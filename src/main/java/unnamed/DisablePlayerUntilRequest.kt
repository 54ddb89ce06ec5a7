package unnamed

import com.google.gson.annotations.SerializedName

/** Body of settings/disable_player_until (take a break / self-exclusion): the reason and the end, in epoch milliseconds. */
data class DisablePlayerUntilRequest(
    @SerializedName("reason") val reason: String,
    @SerializedName("until") val until: String,
)
