/*
 * Gson model for withdrawal data; every field is nullable and list elements may be null, so
 * callers must handle missing entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WithdrawalsDataResponseDto(
    @SerializedName("accounts")
    val accounts: List<WithdrawalPaymentMethodDto?>?,
    @SerializedName("banks")
    val banks: List<WithdrawalPaymentMethodDto2?>?,
    @SerializedName("requests")
    val requests: List<WithdrawalRequestsDto?>?,
    @SerializedName("info_apps")
    val infoApps: String?
)
