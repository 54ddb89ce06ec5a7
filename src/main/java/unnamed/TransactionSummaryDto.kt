/*
 * Gson-mapped transaction summary: opening and ending balance, bets, deposit and withdrawal
 * totals, win/loss amount and winnings. Each is a BigDecimal, so amounts stay exact decimals.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TransactionSummaryDto(
    @SerializedName("InitialBalance")
    val initialBalance: BigDecimal,
    @SerializedName("EndingBalance")
    val endingBalance: BigDecimal,
    @SerializedName("Bets")
    val bets: BigDecimal,
    @SerializedName("TotalDeposits")
    val totalDeposits: BigDecimal,
    @SerializedName("TotalWithdrawals")
    val totalWithdrawals: BigDecimal,
    @SerializedName("WinLossAmount")
    val winLossAmount: BigDecimal,
    @SerializedName("Winnings")
    val winnings: BigDecimal,
)
