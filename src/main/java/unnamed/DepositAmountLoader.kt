/*
 * Loads the saved deposit amount through the view model's repository; a non-empty result is stored
 * in the shared ref as a Loaded state holding a BigDecimal, and an empty one leaves the ref
 * unchanged.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class DepositAmountLoader(
    private val screen: DepositViewModel,
    private val result: Ref.ObjectRef<LoadingState>,
) {
    suspend fun load() {
        val accountStore = screen.amountRepository.source.loadAmount()
        if (accountStore.isNotEmpty()) {
            result.element = LoadingState.Loaded(BigDecimal(accountStore))
        }
    }
}
