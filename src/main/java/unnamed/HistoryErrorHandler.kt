/*
 * Handles a history fetch failure by logging it, showing the error dialog, then refreshing the
 * items.
 */
package unnamed

import timber.log.Timber

class HistoryErrorHandler(
    private val viewModel: HistoryViewModel
) {
    suspend fun onFetchHistoryError(e: Throwable) {
        Timber.d(e, "[UserLimitsHistoryViewModel] onFetchHistoryError")
        viewModel.showErrorDialog(e)
        viewModel.refreshItems()
    }
}
