package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel

class DepositRefresh(
    val viewModel: DepositViewModel,
) : () -> Unit {
    /**
     * Each invocation reloads account info through the view model.
     */
    override fun invoke() {
        viewModel.loadAccountInfo()
    }
}
