package unnamed

import com.pelvevan.casino.ui.screens.game.GameViewModel
import java.math.BigDecimal

class AmountStateUpdater(private val viewModel: GameViewModel) {

    suspend fun update(balances: Balances?) {
        // A null balances object and a null playable balance both lead to None.
        val balance: BigDecimal? = balances?.playableBalance
        val state = if (balance != null) {
            BalanceResult.Loaded(balance)
        } else {
            BalanceResult.None
        }
        viewModel.balance.post(state)
    }
}
