/*
 * Withdrawal request body for Gson: an id, a BigDecimal amount and success, error and pending
 * redirect URLs, under the exact mixed-case JSON keys that SerializedName sets.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class StartNomaPayWithdrawalRequestDto(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("Amount")
    private val amount: BigDecimal,
    @SerializedName("SuccessRedirectUrl")
    private val successRedirectUrl: String,
    @SerializedName("errorRedirectUrl")
    private val errorRedirectUrl: String,
    @SerializedName("pendingRedirectUrl")
    private val pendingRedirectUrl: String,
)
