package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of user/limits_history. */
data class LimitsHistoryResponse(
    @SerializedName("items") val items: List<UserLimitHistoryDto>,
)
