/*
 * Gson-mapped login response in which each property binds to the capitalised JSON name given in
 * its SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only sessionId and stepData have non-null types; isAuthenticated, additionalData and
 * playerLoginResult default to null when the class is built from Kotlin.
 */
data class DynamicLoginResponse(
    @SerializedName("SessionId")
    val sessionId: String,

    @SerializedName("SessionState")
    val sessionState: String?,

    @SerializedName("PlayerId")
    val playerId: Long?,

    @SerializedName("FranchiseId")
    val franchiseId: Long?,

    @SerializedName("CompanyId")
    val companyId: Long?,

    @SerializedName("IsAuthenticated")
    val isAuthenticated: Boolean? = null,

    @SerializedName("StepData")
    val stepData: StepDataDto,

    @SerializedName("AdditionalData")
    val additionalData: Map<String, Any?>? = null,

    @SerializedName("PlayerLoginResult")
    val playerLoginResult: LoginPlayerResultDto? = null,
) {
    /**
     * Labels the output DynamicLoginResponseDto instead of the class's own name, while listing
     * every field in declaration order.
     */
    override fun toString(): String {
        return "DynamicLoginResponseDto(sessionId=$sessionId, sessionState=$sessionState, playerId=$playerId" +
            ", franchiseId=$franchiseId, companyId=$companyId, isAuthenticated=$isAuthenticated" +
            ", stepData=$stepData, additionalData=$additionalData, playerLoginResult=$playerLoginResult)"
    }
}
