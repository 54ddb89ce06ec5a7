package unnamed

import com.google.gson.annotations.SerializedName

/** Body of deposits/submit_payment_data: the deposit and the payment data as JSON text. */
data class PaymentDataRequest(
    @SerializedName("depositId") val depositId: Long,
    @SerializedName("paymentData") val paymentData: String,
)
