/*
 * Gson maps the login response onto these fields by the names given in SerializedName, mixing
 * capitalized keys with snake_case ones. Every field is nullable, so any key absent from the JSON
 * can stay null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoginPlayerResultDto(
    @SerializedName("Data")
    val data: Any?,
    @SerializedName("Error")
    val error: Boolean?,
    @SerializedName("Success")
    val success: Boolean?,
    @SerializedName("Code")
    val code: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("PlayerId")
    val playerId: Long?,
    @SerializedName("auth_key")
    val authKey: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("registration_id")
    val registrationId: Long?,
    @SerializedName("registration_hash")
    val registrationHash: String?
)
