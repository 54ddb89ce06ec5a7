/*
 * Login credentials mapped for Gson. `additionalData` serializes as `additional_data`, and only
 * `pin` and `additionalData` may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoginDataDto(

    @SerializedName("login")
    val login: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("pin")
    val pin: String?,

    @SerializedName("additional_data")
    val additionalData: Map<String, String>?

)
