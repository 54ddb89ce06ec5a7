/*
 * Gson payload carrying a new password, a reset code and an optional email, under snake_case JSON
 * keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SetNewPasswordDataDto(
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("reset_code")
    val resetCode: String,
    @SerializedName("email")
    val email: String?,
)
