package unnamed

import com.google.gson.annotations.SerializedName

/*
 * Answers of the sign-in calls in [AuthApi] that carry more than the session keys.
 */

/** One value sent on its own. */
class ValueResponse(@SerializedName("value") val value: String? = null)

/** The e-ID identity check of a pending verification. */
class IdentityStatusResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("PlayerId") val userId: Long = 0,
)

/** Whom a one-time link token belongs to and whether it still works. */
class TokenInfoResponse(
    @SerializedName("user") val user: User,
    @SerializedName("active") val active: Boolean,
) {
    class User(@SerializedName("username") val username: String?, @SerializedName("email") val email: String?)
}

/** What the e-ID service read about the signer. */
class DokobitPersonalDataDto(
    @SerializedName("status") val status: String? = null,
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("personal_code") val personalCode: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("date_of_birth") val dateOfBirth: String = "",
)

/** A confirmed phone may sign the player in at once. */
class PhoneConfirmationResponse(@SerializedName("auth_response") val authResponse: RegistrationBundle? = null)

class SessionIdResponse(@SerializedName("session_id") val sessionId: String? = null)

class CountryResponse(@SerializedName("id") val id: Int = 0, @SerializedName("name") val name: String = "")
