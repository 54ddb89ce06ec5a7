package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Body of the poker wallet withdrawal (PaymentApi.withdraw): the amount moved from poker back to the casino wallet. */
data class WithdrawalRequest2(
    @SerializedName("amount")
    val amount: BigDecimal
)
