/*
 * Gson body holding the login, serialized under the key "login".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SendForgotPasswordPhoneDataDto(
    @SerializedName("login")
    private val login: String
)
