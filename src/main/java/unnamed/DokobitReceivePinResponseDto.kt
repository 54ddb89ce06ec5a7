/*
 * Gson response body holding three strings, read from the JSON keys control_code, token and
 * auth_key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DokobitReceivePinResponseDto(
    @SerializedName("control_code")
    val controlCode: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("auth_key")
    val authKey: String,
)
