package unnamed

/** The player's balances: their flow, a fresh fetch, and a fetch that also emits. */
interface BalanceSource {
    /** The balances as they are emitted. */
    fun getStateFlow(): kotlinx.coroutines.flow.Flow<Balances>
    suspend fun fetchState(): Balances
    suspend fun fetchAndEmitState()
    suspend fun emitEvent()
}
