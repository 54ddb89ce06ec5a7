package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of POST withdrawals: the new withdrawal request. */
data class WithdrawalResponse(
    @SerializedName("request_id") val requestId: Long,
    @SerializedName("status") val status: String?,
)
