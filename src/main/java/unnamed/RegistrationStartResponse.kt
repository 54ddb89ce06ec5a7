package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Answer of every registration v2 call (start, change_step, submit, status); submit sends the
 * filled-in answer back.
 */
data class RegistrationStartResponse(
    @SerializedName("RegistrationId") val registrationId: Long,
    @SerializedName("RegistrationHash") val registrationHash: String?,
    @SerializedName("SessionId") val sessionId: String?,
    @SerializedName("SessionState") val sessionState: String?,
    @SerializedName("PlayerId") val playerId: Long?,
    @SerializedName("IsAuthenticated") val isAuthenticated: Boolean?,
    @SerializedName("StepData") val stepData: StepDataDto?,
    @SerializedName("AdditionalData") val additionalData: Map<String, Any?>?,
    @SerializedName("PlayerLoginResult") val playerLoginResult: LoginPlayerResultDto?,
)
