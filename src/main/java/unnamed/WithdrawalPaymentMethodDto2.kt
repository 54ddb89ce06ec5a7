/*
 * Gson model of a withdrawal payment method, read from snake_case JSON keys. It holds identifiers,
 * bank, account and name, withdrawal limits, and optional icon, image, sub-bank code and code.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class WithdrawalPaymentMethodDto(
    @SerializedName("uniq_id")
    val uniqId: String,
    @SerializedName("bank")
    val bank: String,
    @SerializedName("bank_id")
    val bankId: Long,
    @SerializedName("account")
    val account: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("min_withdraw_amount")
    val minWithdrawAmount: BigDecimal,
    @SerializedName("max_withdraw_amount")
    val maxWithdrawAmount: BigDecimal,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("app_image")
    val appImage: String?,
    @SerializedName("sub_bank_code")
    val subBankCode: String?,
    @SerializedName("code")
    val code: String?,
)
