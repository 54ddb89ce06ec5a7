/*
 * Builds and pages the transaction list for the history screen. Loading starts in init and again
 * on refresh, on a new range or on a new filter set: loadTransactions cancels any running load,
 * clears the entries and page counters, and fetches page one. loadPage appends each page and
 * republishes the whole list. Screen actions arrive through onAction and picker results through
 * onDateRangeSelected and onFiltersSelected; requests to open a picker leave through navigation.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData
import com.pelvevan.domain.models.transactions.DateRange
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import java.math.BigDecimal
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import unnamed.BaseViewModel
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.TransactionHistoryService
import unnamed.launchFlowWithDefaults

/** One row of the transaction list. */
data class Transaction(
    val id: String,
    val name: String,
    val date: ZonedDateTime,
    val amount: BigDecimal,
    val formattedAmount: String,
    val isIncome: Boolean,
    val isWinning: Boolean,
    val commission: String? = null,
) {
    /**
     * True whenever a commission text is present, even an empty one.
     */
    val hasCommission: Boolean get() = commission != null
}

sealed interface TransactionHistoryItems {
    data object Header : TransactionHistoryItems

    /**
     * Initial shows before results arrive and after a new range or filter set; Empty shows when
     * the loaded pages hold no entries.
     */
    data class Fallback(val kind: Kind) : TransactionHistoryItems {
        enum class Kind { Initial, Empty }
    }

    data class Entry(val transaction: Transaction) : TransactionHistoryItems
}

sealed interface TransactionHistoryAction {
    data object FilterCategoryClick : TransactionHistoryAction
    data object FilterDateClick : TransactionHistoryAction
    data class LastVisibleItemPositionChanged(val position: Int) : TransactionHistoryAction
    data object Refresh : TransactionHistoryAction
}

/**
 * The player's transactions for a date range and a set of transaction types, a page at a time:
 * the next page is fetched when the last loaded entry becomes visible, until the server's last
 * page. A new range or filter set starts again from page one.
 */
class TransactionHistoryViewModel(
    private val service: TransactionHistoryService,
) : BaseViewModel() {

    sealed interface Navigation {
        data class Filters(val filters: TransactionHistoryFilters) : Navigation
        data class Range(val data: DateRangePickerData) : Navigation
    }

    private val mutableDateRange = PostableLiveData<DateRange?>(DateRange.LastMonth)
    val dateRange: PostableLiveData<DateRange?> = mutableDateRange

    /**
     * Starts with every transaction type the service lists marked as selected.
     */
    val filters = PostableLiveData(TransactionHistoryFilters(service.transactionTypes.associateWith { true }))

    private val mutableItems = PostableLiveData<List<TransactionHistoryItems>>(listOf(TransactionHistoryItems.Fallback(TransactionHistoryItems.Fallback.Kind.Initial)))
    val items: PostableLiveData<List<TransactionHistoryItems>> = mutableItems

    val query = PostableLiveData<String?>(null)
    val refreshing = PostableLiveData(false)
    val navigation = SingleLiveEvent<Navigation>()

    private var loadedPage = 0
    private var totalPages = 1
    private val entries = mutableListOf<Transaction>()
    /**
     * The running page load. It is cancelled when the list restarts, and it is checked so that
     * only one next-page load runs at a time.
     */
    private var loadJob: Job? = null

    init {
        loadTransactions()
    }

    fun onAction(action: TransactionHistoryAction) {
        when (action) {
            TransactionHistoryAction.FilterDateClick ->
                navigation.value = Navigation.Range(DateRangePickerData(dateRange.value ?: DateRange.LastMonth))
            TransactionHistoryAction.FilterCategoryClick ->
                navigation.value = Navigation.Filters(filters.value ?: TransactionHistoryFilters())
            is TransactionHistoryAction.LastVisibleItemPositionChanged -> {
                // Entries follow the header row, so the last entry sits at index entries.size.
                if (action.position >= entries.size && loadedPage in 1 until totalPages && loadJob?.isActive != true) {
                    // Example: with 2 of 3 pages loaded and 40 entries, the header and the entries
                    // fill indices 0 to 40, so a visible position of 40 loads page 3. With
                    // loadedPage 0, or with 3 of 3 loaded, nothing is loaded.
                    loadPage(loadedPage + 1)
                }
            }
            TransactionHistoryAction.Refresh -> {
                refreshing.value = true
                loadTransactions()
            }
        }
    }

    fun onDateRangeSelected(range: DateRange) {
        if (range != dateRange.value) {
            mutableDateRange.value = range
            showPlaceholderItem()
            loadTransactions()
        }
    }

    fun onFiltersSelected(selected: TransactionHistoryFilters) {
        if (selected != filters.value) {
            filters.value = selected
            showPlaceholderItem()
            loadTransactions()
        }
    }

    fun showPlaceholderItem() {
        // Replaces the rows with the Initial fallback until the new first page arrives.
        mutableItems.value = listOf(TransactionHistoryItems.Fallback(TransactionHistoryItems.Fallback.Kind.Initial))
    }

    fun loadTransactions() {
        // Cancelling first stops a load for the old range or filters. Resetting loadedPage to 0
        // makes the next-page check fail until page one is in.
        loadJob?.cancel()
        entries.clear()
        loadedPage = 0
        totalPages = 1
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        // Range and filters are read when the page is requested; a null range falls back to all
        // time, and null filters to the defaults.
        val range = dateRange.value ?: DateRange.AllTime
        val selected = filters.value ?: TransactionHistoryFilters()
        // Only the progress callback's false value is used, to end the refresh indicator; errors
        // open the error dialog.
        loadJob = launchFlowWithDefaults(progress = { if (!it) refreshing.postValue(false) }, onError = ::showErrorDialog) {
            val result = service.loadTransactions(page, range.getFromDateTime(), range.getToDateTime(), selected)
            // The page counters come from the server's answer, not from the page number requested.
            loadedPage = result.page
            totalPages = result.totalPages
            entries += result.items
            // The whole list is rebuilt on each page: the Empty fallback when there are no
            // entries, otherwise a header row followed by every entry.
            mutableItems.postValue(
                if (entries.isEmpty()) listOf(TransactionHistoryItems.Fallback(TransactionHistoryItems.Fallback.Kind.Empty))
                else listOf(TransactionHistoryItems.Header) + entries.map { TransactionHistoryItems.Entry(it) }
            )
        }
    }
}
