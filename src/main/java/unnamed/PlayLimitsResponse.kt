/*
 * Gson envelope for play limits: a success flag, a numeric code, an optional message and the limit
 * list under Data.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlayLimitsResponse(
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val limits: List<PlayLimitDto>
)
