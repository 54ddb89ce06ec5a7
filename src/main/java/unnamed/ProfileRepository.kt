package unnamed

/** The player's profile figures read from the operator's API. */
class ProfileRepository(val api: PersonalApi) {

    /** Balances and totals between two days ("yyyy-MM-dd"), both included. */
    suspend fun getSummary(from: String, to: String): TransactionSummary {
        val dto = api.getTransactionSummary(TransactionSummaryRequest(from, to))
        return TransactionSummary(
            initialBalance = dto.initialBalance,
            endingBalance = dto.endingBalance,
            bets = dto.bets,
            totalDeposits = dto.totalDeposits,
            totalWithdrawals = dto.totalWithdrawals,
            winLossAmount = dto.winLossAmount,
            winnings = dto.winnings,
        )
    }

    /** The player's winnings and losses, as on the win/loss statement. */
    suspend fun getWinLoss(): WinLossBalanceDto = api.getWinLossBalances()
}
