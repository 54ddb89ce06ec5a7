/*
 * Suspend callback that writes its boolean argument into the view model's isAmountSet value.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel

internal class WithdrawalToggleReference(
    private val receiver: WithdrawalViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        receiver.isAmountSet.value = p1
    }
}
