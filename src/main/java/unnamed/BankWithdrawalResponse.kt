package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of v2 withdrawals/bank_withdrawal: the request and the page that completes it. */
data class BankWithdrawalResponse(
    @SerializedName("request_id") val requestId: Long,
    @SerializedName("redirect_url") val redirectUrl: String?,
)
