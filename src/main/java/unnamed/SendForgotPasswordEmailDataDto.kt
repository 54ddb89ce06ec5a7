/*
 * Request body that holds one email address, serialized by Gson under the "email" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SendForgotPasswordEmailDataDto(
    @SerializedName("email")
    private  val email: String
)
