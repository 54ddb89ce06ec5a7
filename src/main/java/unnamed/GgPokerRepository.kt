package unnamed

/** The player's GG Poker wallet (restapi/v1/gg_poker). */
class GgPokerRepository(private val api: PaymentApi) {
    suspend fun getBalance(): GGPokerBalance = GGPokerBalance(api.getBalance().balance)
}
