/*
 * Selects a different account in the balance overview on DispatcherSet. If that account is already
 * selected it returns early; otherwise it selects the account in the repository, fetches the
 * selected method and refreshes the router.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class BalanceRefreshLambda(
    private val accountId: Long,
    private val overview: BalanceOverviewViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(DispatcherSet) {
            BalanceRefreshInner(accountId, overview).run(this)
        }
    }

    private class BalanceRefreshInner(
        val accountId: Long,
        val overview: BalanceOverviewViewModel,
    ) {
        suspend fun run(scope: CoroutineScope) {
            // Nothing to do when this account is already selected
            val selected = overview.balanceItems.value?.id
            if (selected == accountId) {
                return
            }

            // The three calls run in sequence, so the refresh starts only after
            // fetchSelectedMethod returns.
            overview.balanceRepository.selectAccount(accountId)
            overview.fetchSelectedMethod()
            overview.router.actions.refresh()
        }
    }
}
