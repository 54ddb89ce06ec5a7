/*
 * Gson payload for a session-ended message, with a nullable logout reason id nested under "data".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SessionEndedWsDto(
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("logout_reason_id") val logoutReason: Int?
    )
}
