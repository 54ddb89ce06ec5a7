/*
 * Request body pairing a required phone_number with an optional password.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdatePhoneRequest(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("password") val password: String?
)
