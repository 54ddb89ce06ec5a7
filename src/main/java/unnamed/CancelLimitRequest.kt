package unnamed

import com.google.gson.annotations.SerializedName

/** Body of settings/cancel_requested_limit: the activation code of the pending limit request. */
data class CancelLimitRequest(
    @SerializedName("activation_code") val activationCode: String,
)
