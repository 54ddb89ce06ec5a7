package unnamed

import com.google.gson.annotations.SerializedName

/*
 * Request bodies of the sign-in calls in [AuthApi].
 */

/** The token of an e-ID session whose status or result is asked for. */
data class DokobitStatusRequest(@SerializedName("token") val token: String)

/** Starts an e-ID signing: the method (smart-id, mobile-id) and who signs. */
data class DokobitPinRequest(
    @SerializedName("method") val method: String,
    @SerializedName("personal_code") val personalCode: String?,
    @SerializedName("type") val type: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("registration_id") val registrationId: Int?,
)

/** Starts an e-ID signing with a code the player got, for a registration or alone. */
data class DokobitPinCodeRequest(
    @SerializedName("registration_id") val registrationId: Int?,
    @SerializedName("code") val code: String?,
)

/** The personal data fields the e-ID flow completes. */
data class PersonalDataDto(@SerializedName("fields") val fields: Map<String, Any>)

/** Trades a stored refresh token for a new session. */
data class RefreshSessionRequest(@SerializedName("refresh_token") val refreshToken: String)

/** A numeric id sent on its own. */
data class LongRequest(@SerializedName("id") val id: Int)

/** An e-mail address, or a token that stands for one, sent on its own. */
data class TokenRequest(@SerializedName("email") val token: String)

/** An e-mail address for an activation mail or a login reminder. */
data class UsernameReminderDto(@SerializedName("email") val email: String)

data class PhoneConfirmationRequest(
    @SerializedName("phone_number") val phone: String,
    @SerializedName("code") val code: String,
    @SerializedName("resend") val resend: Boolean,
)

/** Changes the password of the signed-in player. */
data class NewPasswordDto(
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("old_password") val oldPassword: String,
)

data class RegistrationIdRequest(@SerializedName("registration_id") val registrationId: Int)

data class SessionIdRequest(@SerializedName("code") val code: String)
