/*
 * Suspend function object used as a flow body: it emits a single null to the given collector, then
 * reads viewModel.tracker.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryViewModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
class TransactionHistoryCollector(val viewModel: TransactionHistoryViewModel) :
    suspend (FlowCollector<Result<TransactionHistoryData>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<TransactionHistoryData>?>) {
        collector.emit(null)
        viewModel.tracker
    }
}
