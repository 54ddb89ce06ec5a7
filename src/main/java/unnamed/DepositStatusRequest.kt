package unnamed

import com.google.gson.annotations.SerializedName

/** Body of deposits/status. */
data class DepositStatusRequest(
    @SerializedName("id") val id: String,
)
