/*
 * Keeps the transaction-type filter map in a StateFlow, together with a flag that is true when
 * every type is switched on, and lets the caller switch all types on or off at once. The flag is
 * computed from the map at construction and set directly by setAllSelected, so the two stay in
 * step.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters

import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.BaseViewModel
import unnamed.FilterState
import unnamed.SingleLiveEvent

class TransactionHistoryFiltersViewModel(
    filters: TransactionHistoryFilters
) : BaseViewModel() {

    sealed interface Navigation {
        data class Confirm(val filters: TransactionHistoryFilters) : Navigation
    }

    val state: MutableStateFlow<FilterState> =
        MutableStateFlow(FilterState(
            filters.transactionTypeIds,
            areAllSelected(filters.transactionTypeIds)
        ))

    val events = SingleLiveEvent<Navigation>()

    companion object {
        // An empty map counts as all selected, since `all` over no values returns true.
        private fun areAllSelected(map: Map<Int, Boolean>): Boolean = map.values.all { it }
    }

    fun setAllSelected(selected: Boolean) {
        // The new options are built from the current state before the atomic update
        val options = state.value.filters.mapValues { selected }
        state.update {
            it.copy(
                filters = options,
                allSelected = selected
            )
        }
    }

    /** True when every transaction type is switched on. */
    fun areAllSelected(map: Map<Int, Boolean>): Boolean = Companion.areAllSelected(map)
}
