/*
 * Seven BigDecimal totals: both balances, bets, deposits, withdrawals, win/loss and winnings.
 */
package unnamed

import java.math.BigDecimal

data class TransactionSummary(
    val initialBalance: BigDecimal,
    val endingBalance: BigDecimal,
    val bets: BigDecimal,
    val totalDeposits: BigDecimal,
    val totalWithdrawals: BigDecimal,
    val winLossAmount: BigDecimal,
    val winnings: BigDecimal,
)
