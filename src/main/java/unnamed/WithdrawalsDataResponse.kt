package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field and list element may be null, so consumers must handle absent data.
 */
data class WithdrawalsDataResponseDto(
    @SerializedName("accounts")
    val accounts: List<AccountDto?>?,
    @SerializedName("banks")
    val banks: List<BankDto?>?,
    @SerializedName("requests")
    val requests: List<RequestDto?>?,
    @SerializedName("info_apps")
    val infoApps: String?
)
