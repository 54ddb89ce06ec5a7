package unnamed

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewViewModel

class ErrorReference(private val vm: BalanceOverviewViewModel) : suspend (Throwable) -> Unit {
    /**
     * Hands every error to the view model's error dialog.
     */
    override suspend fun invoke(e: Throwable) { vm.showErrorDialog(e) }
}
