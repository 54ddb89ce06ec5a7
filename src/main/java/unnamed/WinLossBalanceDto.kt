/*
 * Holds nullable winnings and losses balances that Gson reads from the WinningsBalance and
 * LossesBalance fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class WinLossBalanceDto(
    @SerializedName("WinningsBalance")
    val winningsBalance: BigDecimal? = null,
    @SerializedName("LossesBalance")
    val lossesBalance: BigDecimal? = null,
)
