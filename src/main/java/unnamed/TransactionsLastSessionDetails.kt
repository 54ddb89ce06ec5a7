/*
 * An immutable value that holds the balance, stake, profit and loss amounts for one session.
 */
package unnamed

data class TransactionsLastSessionDetails(
    val currentBalance: Amount,
    val initialBalance: Amount,
    val totalStake: Amount,
    val totalProfits: Amount,
    val totalLosses: Amount,
)
