/*
 * Holds the on/off choice for each filter key and a separate flag for whether all are selected.
 */
package unnamed

data class TransactionHistoryFiltersState(
    val filtersMap: Map<Int, Boolean>,
    val isAllSelected: Boolean
)
