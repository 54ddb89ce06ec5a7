package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Body of the poker wallet deposit (PaymentApi.deposit): the amount moved from the casino wallet to poker. */
data class DepositRequest(
    @SerializedName("amount")
    val amount: BigDecimal
)
