package unnamed

import com.google.gson.annotations.SerializedName

/** Body of settings/authentication: the password check, with the two-factor switch and its code when they apply. */
data class AuthenticationRequest(
    @SerializedName("password") val password: String,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("code") val code: String? = null,
)
