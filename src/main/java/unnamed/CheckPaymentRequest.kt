package unnamed

import com.google.gson.annotations.SerializedName

/** Body of deposits/check_payment. */
data class CheckPaymentRequest(
    @SerializedName("id") val id: String,
)
