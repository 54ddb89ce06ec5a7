/*
 * Keeps the owner's balance and game type state current. It first loads the balances once and
 * emits them. Then it merges the balance-changed and bonus-wallet-changed event streams into one
 * flow and collects it in the given scope. Each event rebuilds the stored Balances from the value
 * currently held in owner.balanceState and emits the result back, so the initial load gives later
 * events a base to build on.
 */
package unnamed

import java.math.BigDecimal
import kotlin.coroutines.EmptyCoroutineContext
import timber.log.Timber

class BalanceObserver(@JvmField val owner: FlowRepository) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // Load the current balances before observing changes
        val fetcher: suspend () -> Unit = {
            val balances = ContextRunner.runWith(owner.scope.coroutineContext, ValueSource(owner, null)) as Balances?
            owner.balanceState.emit(balances)
        }
        // The initial fetch runs before the collector is launched, so later events have a stored
        // balance to merge into; a null result is emitted unchanged.
        ScopeRunner.runInScope(TimedBlock(fetcher, 3000L, null))

        // Merges the balance and bonus wallet event streams into one flow
        val balanceFlow: suspend () -> DataFlow = {
            val events = owner.events
            val flows = arrayOf(
                events.subscribe(WalletEvents.Type.BalanceChangedEvent.key),
                events.subscribe(WalletEvents.Type.BonusWalletChangedEvent.key)
            )
            FlowDefaults.concurrency
            DataFlow(MergeFlow(flows.asIterable(), EmptyCoroutineContext, -2, OverflowMode.SUSPEND))
        }

        // Each merged event is handled by its runtime type; any value other than BalanceDto or
        // BonusWalletDto is only logged.
        val balanceChangeHandler: suspend (Any?) -> Unit = { value ->
            val balanceState = owner.balanceState

            Timber.i("startBalanceObserver observing got result: $value")

            if (value is BalanceDto) {
                val balanceSnapshot = value.data
                // The game type code is compared case-insensitively with every GameType code; a
                // blank or missing code leaves the selection null, and a null snapshot emits null.
                val gameTypeResult = if (balanceSnapshot != null) {
                    val extracted = balanceSnapshot.gameTypeCode()
                    val selected = if (!extracted.isNullOrBlank()) {
                        GameType.all.firstOrNull { it.code.equals(extracted, ignoreCase = true) }
                    } else {
                        null
                    }
                    GameTypeResult(selected)
                } else {
                    null
                }

                owner.gameTypeState.emit(gameTypeResult?.type)

                Timber.i("observing BalancedChanged got result: $value")

                val snapshot = value.data
                if (snapshot != null) {
                    val decimalBalance =
                        snapshot.balance()?.let { BigDecimal.valueOf(it.toDouble()) }
                            ?: BigDecimal.ZERO

                    val currentBalance = StateReads.currentValue(balanceState) as Balances?

                    val winnings = currentBalance?.winnings?.add(snapshot.winnings() ?: BigDecimal.ZERO)
                    val bonusWinnings = currentBalance?.bonusWinnings?.add(snapshot.bonusWinnings() ?: BigDecimal.ZERO)

                    // The new total is the event's main balance plus the stored bonus balance,
                    // e.g. 50 + 20 = 70; with no stored balance, null is emitted and the state
                    // becomes null.
                    val updated = if (currentBalance != null) {
                        Balances.copyOf(
                            currentBalance,
                            decimalBalance.add(currentBalance.bonusBalance),
                            null,
                            decimalBalance,
                            decimalBalance,
                            winnings,
                            bonusWinnings,
                            90
                        )
                    } else {
                        null
                    }
                    balanceState.emit(updated)
                }
            } else if (value is BonusWalletDto) {
                Timber.i("observing BonusWalletChanged got result: $value")

                // Only a non-null bonus amount changes state; the total becomes bonus plus stored
                // main balance, e.g. 20 + 50 = 70, and with no stored balance null is emitted.
                val bonusAmount = value.data()?.amount()

                if (bonusAmount != null) {
                    val currentBalance = StateReads.currentValue(balanceState) as Balances?
                    val bonusBigDecimal = BigDecimal.valueOf(bonusAmount.toDouble())

                    val updated = if (currentBalance != null) {
                        Balances.copyOf(
                            currentBalance,
                            bonusBigDecimal.add(currentBalance.mainBalance),
                            bonusBigDecimal,
                            null,
                            null,
                            null,
                            null,
                            508
                        )
                    } else {
                        null
                    }
                    balanceState.emit(updated)
                }
            }
        }

        // Starts collecting the merged flow in the caller's scope, passing every event to the
        // handler above.
        FlowLaunchers.launchCollect(scope, balanceFlow, null, null, balanceChangeHandler, 28)
    }
}
