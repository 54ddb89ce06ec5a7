package unnamed

import com.google.gson.annotations.SerializedName

/**
 * What the sign-in calls answer (login, refresh, token login, e-ID result, registration and its
 * activation): the session keys when the player is in, or why not (a second factor, a pending
 * verification, an e-ID status), and limits to apply.
 */
class RegistrationBundle(
    @SerializedName("auth_key") val authKey: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("PlayerId") val userId: Long = 0,
    @SerializedName("two_factor_required") val twoFactorRequired: Boolean? = null,
    @SerializedName("first_login") val firstLogin: Boolean? = null,
    @SerializedName("verification") val verification: Verification? = null,
    @SerializedName("verification_id") val verificationId: Int? = null,
    @SerializedName("error_code") val errorCode: Int? = null,
    @SerializedName("verification_details") val verificationDetails: VerificationDetails? = null,
    @SerializedName("limits") val limits: List<Limit>? = null,
    @SerializedName("status") val status: String? = null,
) {
    class Verification(@SerializedName("id") val id: Int? = null)

    class VerificationDetails(@SerializedName("is_required") val isRequired: Boolean = false)

    class Limit(@SerializedName("type") val type: Int? = null, @SerializedName("value") val value: Long? = null)
}
