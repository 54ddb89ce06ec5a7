/*
 * Gson-mapped request with a nullable session id and session state, plus additional data, under
 * capitalized JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoginStatusRequest(
    @SerializedName("SessionId")
    private val sessionId: String?,
    @SerializedName("SessionState")
    private val sessionState: String?,
    @SerializedName("AdditionalData")
    private val additionalData: AdditionalData,
)
