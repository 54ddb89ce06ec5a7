package unnamed

import com.google.gson.annotations.SerializedName

/** Body of settings/activate_requested_limit: the activation code of the pending limit request. */
data class ActivateLimitRequest(
    @SerializedName("activation_code") val activationCode: String,
)
