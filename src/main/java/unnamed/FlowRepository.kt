package unnamed

import java.math.BigDecimal
import kotlinx.coroutines.withContext

/**
 * Exposes balances as a state flow and a separate unit-event flow that fires whenever balances are
 * emitted.
 */
class FlowRepository(
    val api: StateFlowFactory,
    val personalApi: PersonalApi,
    val sessionState: ContentState,
    appCoroutine: AppCoroutineScope,
    val defaultCoroutine: AppCoroutineScope,
    val ioCoroutine: AppCoroutineScope,
    val uiConfig: UiConfig
) : BalanceSource {

    val _balances: MutableEventFlow<Balances> = FlowFactory.create()
    val _tokenChanges: MutableEventFlow<Unit?> = FlowFactory.create()

    init {
        // Эмитим токены каждый раз, когда меняются балансы
        appCoroutine.launch(
            flow = {
                // An event is also emitted at once, so listeners get one notification without
                // waiting for the first balance.
                emitEvent()
                _balances
            },
            // Each emitted balance produces one token-change event, so collectors of the event
            // flow see every balance update.
            onEach = { emitEvent() },
        )
        // The live socket's balance_changed messages (the operator's push) move the balances held:
        // the real balance is the message's, the bonus stays; without balances held yet there is
        // nothing to move.
        appCoroutine.launch(
            flow = { api.createSharedFlow(ClientEvent.TypedEvent.BalanceChanged) },
            onEach = { message ->
                val change = (message as BalanceDto).data
                val current = _balances.replayCache.lastOrNull()
                val real = change?.balanceAfter?.let { BigDecimal.valueOf(it) }
                if (current != null && real != null) {
                    _balances.emit(current.copy(playableBalance = real + current.bonusBalance, realBalance = real,
                        withdrawableBalance = real, totalWin = change.winAmount, totalLoss = change.lossAmount))
                }
            },
        )
    }

    override fun getStateFlow(): MutableEventFlow<Balances> = _balances

    /** One event each time the balances are emitted (and one at the start). */
    fun getEventFlow(): MutableEventFlow<Unit?> = _tokenChanges

    // Получаем актуальные балансы
    override suspend fun fetchState() = withContext(ioCoroutine.coroutineContext) {
        // A logged-out user gets an empty Balances instead of a request, so callers never see a
        // failure just for being logged out.
        val response = if (sessionState.isActive) {
            personalApi.getBalances().toBalances()
        } else {
            Balances()
        }
        return@withContext response
    }

    override suspend fun fetchAndEmitState() {
        val state = fetchState()
        // Emitting here also triggers a token-change event through the collector started in init.
        _balances.emit(state)
    }

    override suspend fun emitEvent() = _tokenChanges.emit(null)
}
