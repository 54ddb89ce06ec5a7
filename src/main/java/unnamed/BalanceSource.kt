package unnamed

/** The player's balances: a fresh fetch, and a fetch that also emits. */
interface BalanceSource {
    suspend fun fetchState(): Balances
    suspend fun fetchAndEmitState()
    suspend fun emitEvent()
}
