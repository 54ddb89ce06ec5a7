package unnamed

import com.google.gson.annotations.SerializedName

/** Body of withdrawals/confirm. */
data class ConfirmWithdrawalRequest(
    @SerializedName("request_id") val requestId: Long,
)
