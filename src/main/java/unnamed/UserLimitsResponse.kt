package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of user/profile/play_limits: one entry per limit kind. */
data class UserLimitsResponse(
    @SerializedName("limits") val limits: List<UserLimitDto>,
)
