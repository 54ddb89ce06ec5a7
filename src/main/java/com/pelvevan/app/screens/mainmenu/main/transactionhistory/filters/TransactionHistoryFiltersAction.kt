/*
 * Closed set of actions from the transaction filter screen; ChangeFilterSelection carries the id
 * of the filter whose checkbox was tapped.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters

sealed interface TransactionHistoryFiltersAction {
    data object SelectAll: TransactionHistoryFiltersAction
    data object UnselectAll: TransactionHistoryFiltersAction
    data object Reset: TransactionHistoryFiltersAction
    data class ChangeFilterSelection(val filterId: Int): TransactionHistoryFiltersAction
    data object Confirm: TransactionHistoryFiltersAction


}
