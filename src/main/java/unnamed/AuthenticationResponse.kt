package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of settings/authentication: whether a two-factor code is still needed, and the current 2FA setting. */
data class AuthenticationResponse(
    @SerializedName("two_factor_required") val twoFactorRequired: Boolean?,
    @SerializedName("authentication_enabled") val authenticationEnabled: Boolean?,
)
