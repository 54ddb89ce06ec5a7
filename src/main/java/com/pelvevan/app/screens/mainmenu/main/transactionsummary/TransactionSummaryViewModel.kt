/*
 * Loads a transaction summary from ProfileRepository for the selected date range and exposes it as
 * seven labelled rows. It also exposes state for progress, the range text, tooltip events and
 * navigation to the range picker. loadSummary runs once at creation and again each time
 * refreshRequested becomes true. The observer that watches for that flag is registered with
 * observeForever in init and removed in onCleared.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionsummary

import androidx.annotation.StringRes
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData
import com.pelvevan.domain.models.transactions.DateRange
import java.time.ZonedDateTime
import unnamed.BaseViewModel
import unnamed.DateFormats
import unnamed.PostableLiveData
import unnamed.ProfileRepository
import unnamed.SingleLiveEvent
import unnamed.SummaryRow
import unnamed.launchFlowWithDefaults

class TransactionSummaryViewModel constructor(
    private val repository: ProfileRepository
) : BaseViewModel() {

    val navigation = SingleLiveEvent<Navigation>()

    sealed class Navigation {
        data class Range(val data: DateRangePickerData): Navigation()
    }

    /**
     * Declaration order must match the row order built in loadSummary, because the fragment looks
     * up a tooltip's row by ordinal.
     */
    enum class Type(
        @StringRes val labelResId: Int,
        @StringRes val valueResId: Int
    ) {
        ENDING_BALANCE(R.string.label_currency, R.string.helper_text_ending_balance),
        INITIAL_BALANCE(R.string.label_currency_starting, R.string.helper_text_starting_balance),
        BETS(R.string.label_bets, R.string.helper_text_bets),
        TOTAL_DEPOSITS(R.string.label_currency_deposits, R.string.helper_text_total_deposits),
        TOTAL_WITHDRAWALS(R.string.label_currency_withdrawals, R.string.helper_text_total_withdrawals),
        WIN_LOSS_AMOUNT(R.string.label_win_loss_bets, R.string.helper_text_win_loss_bets),
        WINNINGS(R.string.label_winnings, R.string.helper_text_winnings)
    }

    val summaryRows = PostableLiveData<List<SummaryRow>>()

    val dateRange = PostableLiveData<DateRange>(DateRange.AllTime)

    val progressVisible = PostableLiveData<Boolean>(false)

    val rangeEnabled = PostableLiveData<Boolean>(false)

    val tooltips = SingleLiveEvent<Type>()

    /** Set by pull-to-refresh; the summary is loaded again and the flag cleared. */
    @JvmField
    val refreshRequested = PostableLiveData(false)
    /**
     * Resetting the flag before loading lets a later true trigger another load; a false value does
     * nothing.
     */
    private val refreshObserver = androidx.lifecycle.Observer<Boolean> { requested ->
        if (requested) {
            refreshRequested.value = false
            loadSummary()
        }
    }

    init {
        // Set again here even though the initial value is already false, so the pull-to-refresh
        // gesture stays off until something enables it.
        rangeEnabled.value = false

        loadSummary()
        // The observer is added after the first load, and since the flag starts false, it does not
        // trigger a second one.
        refreshRequested.observeForever(refreshObserver)
    }

    override fun onCleared() {
        refreshRequested.removeObserver(refreshObserver)
    }

    /** Opens the range picker on the range shown now. */
    fun onDateRangeClick() {
        // Falls back to AllTime when no range is set.
        navigation.value = Navigation.Range(DateRangePickerData(dateRange.value ?: DateRange.AllTime))
    }

    fun loadSummary() {
        launchFlowWithDefaults(::setGlobalProgressVisibility, ::showErrorDialog) {
            // With no start date, the query starts on the first day of the month six months back;
            // for example, on the 15th of a month it starts on the 1st, six months earlier. Both
            // ends use DateFormats.dateFormatter.
            val fromDate = (dateRange.value?.getFromDateTime()
                ?: ZonedDateTime.now().minusMonths(6L).withDayOfMonth(1)).format(DateFormats.dateFormatter)
            // The end date is the chosen range's end; presets (and a range with no end) end now.
            val toDate = (dateRange.value?.getToDateTime() ?: ZonedDateTime.now()).format(DateFormats.dateFormatter)
            val summary = repository.getSummary(fromDate, toDate)

            // Rows are built in Type declaration order, which the fragment's ordinal-based tooltip
            // lookup depends on.
            summaryRows.value = arrayOf(
                SummaryRow(Type.ENDING_BALANCE, summary.endingBalance),
                SummaryRow(Type.INITIAL_BALANCE, summary.initialBalance),
                SummaryRow(Type.BETS, summary.bets),
                SummaryRow(Type.TOTAL_DEPOSITS, summary.totalDeposits),
                SummaryRow(Type.TOTAL_WITHDRAWALS, summary.totalWithdrawals),
                SummaryRow(Type.WIN_LOSS_AMOUNT, summary.winLossAmount),
                SummaryRow(Type.WINNINGS, summary.winnings)
            ).toList()
        }
    }

}
