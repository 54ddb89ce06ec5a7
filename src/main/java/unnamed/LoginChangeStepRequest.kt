/*
 * Gson request body that sends a session id, a step number and an optional configuration id under
 * capitalized JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoginChangeStepRequest(
    @SerializedName("SessionId") val sessionId: String,
    @SerializedName("Step") val step: Long,
    @SerializedName("ConfigurationId") val configurationId: Long?
)
