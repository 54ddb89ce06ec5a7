/*
 * Gson model of a withdrawal payment method that maps snake_case JSON keys to properties. The
 * withdrawal limits are BigDecimal, and form data, icon, app image and code are nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class WithdrawalPaymentMethodDto2(
    @SerializedName("bank_id") val bankId: Long,
    @SerializedName("bank_name") val bankName: String,
    @SerializedName("min_withdrawal_amount") val minWithdrawAmount: BigDecimal,
    @SerializedName("max_withdrawal_amount") val maxWithdrawAmount: BigDecimal,
    @SerializedName("form_data") val formData: List<FormDataDto>?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("app_image") val appImage: String?,
    @SerializedName("code") val code: String?
)
