package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Body of deposits/start. */
data class StartDepositProcessRequest(
    @SerializedName("requestedSum") val requestedSum: BigDecimal,
    @SerializedName("requestedPaymentMethodId") val requestedPaymentMethodId: Long,
    @SerializedName("successRedirectUrl") val successRedirectUrl: String?,
    @SerializedName("cancelRedirectUrl") val cancelRedirectUrl: String?,
    @SerializedName("failureRedirectUrl") val failureRedirectUrl: String?,
    @SerializedName("notifyUrl") val notifyUrl: String?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("extraData") val extraData: List<KeyValuePair>,
    @SerializedName("depositDetailsId") val depositDetailsId: String,
    @SerializedName("requestId") val requestId: String,
    @SerializedName("promoCode") val promoCode: String,
)
