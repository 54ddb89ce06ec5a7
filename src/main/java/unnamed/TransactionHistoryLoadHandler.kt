/*
 * Turns a paged-list state and an optional load result into view model updates. An error goes to
 * errorEvent; otherwise a new item list is built and published. Both paths then clear the
 * refreshing and loading flags.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryViewModel
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionListItem

class TransactionHistoryLoadHandler(private val viewModel: TransactionHistoryViewModel) : suspend (Pair<PagedListState.State, Result<TransactionHistoryResponse>?>) -> Unit {
    override suspend operator fun invoke(input: Pair<PagedListState.State, Result<TransactionHistoryResponse>?>) {
        val state = input.component1()
        val result = input.component2()
        // An Error state takes precedence over the result; after that a failed result supplies the
        // error, and a null result gives none.
        val error = if (state is PagedListState.State.Error) state.error else result?.exceptionOrNull()
        if (error != null) {
            viewModel.errorEvent.value = error
        } else {
            // A state that is not Loaded gives null items and hasMore false, so the list holds
            // only the footer.
            val loadedState = state as? PagedListState.State.Loaded
            val itemsAndPagination = loadedState?.let {
                if (it.positions != null) viewModel.visibleItemPositions = it.positions
                it.items to it.hasMore
            }
            val items = itemsAndPagination?.first
            val hasMore = itemsAndPagination?.second ?: false
            result?.getOrNull()
            val newList = mutableListOf<TransactionListItem>()
            if (items != null) {
                // Placeholder when the loaded page has no items
                if (items.isEmpty()) {
                    newList += TransactionListItem.Placeholder
                }
                // Each entry is rebuilt with its hide and loading flags cleared.
                newList += items.map { TransactionListItem.Entry(it.copy(isHideEnabled = false, isLoading = false)) }
            }
            // Example: a Loaded page with no items and hasMore false gives Placeholder then
            // Footer; with hasMore true it gives only Placeholder.
            if (!hasMore) newList += TransactionListItem.Footer
            viewModel.mutableItems.value = newList
        }
        viewModel.mutableIsRefreshing.value = false
        viewModel.mutableIsLoading.value = false
    }
}
