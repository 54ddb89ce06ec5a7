/*
 * Loads the bonus history from the repository, keeps the entries inside the current date range and
 * publishes them as rows after a header; refresh and range changes both rerun the same load.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory

import com.pelvevan.domain.models.transactions.DateRange
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.BaseViewModel
import unnamed.BonusRepository
import unnamed.launchFlowWithDefaults

/** The player's past bonuses (completed, cancelled, expired), newest first, within a date range. */
class BonusHistoryViewModel(private val repository: BonusRepository) : BaseViewModel() {

    val bonusItems = MutableStateFlow<List<BonusHistoryItem>>(emptyList())
    val isLoading = MutableStateFlow(true)

    private var dateRange: DateRange = DateRange.AllTime

    init {
        load()
    }

    fun onAction(action: BonusHistoryAction) {
        when (action) {
            BonusHistoryAction.Refresh -> load()
        }
    }

    /** Shows only the bonuses that ended within [range]. */
    fun updateDateRange(range: DateRange) {
        dateRange = range
        load()
    }

    private fun load() = launchFlowWithDefaults({ isLoading.value = it }, ::showErrorDialog) {
        val from = dateRange.getFromDateTime()
        val to = dateRange.getToDateTime()
        // Entries without a date always pass; both bounds are inclusive, and a null bound leaves
        // that side open.
        val cards = repository.getBonusHistory()
            .filter { entry ->
                val date = entry.date ?: return@filter true
                (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
            }
            .map(BonusHistoryItem::Card)
        // With nothing in range the list is the header then Empty, never the header alone.
        bonusItems.value = listOf(BonusHistoryItem.Header) + cards.ifEmpty { listOf(BonusHistoryItem.Empty) }
    }
}
