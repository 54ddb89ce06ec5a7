package unnamed

/** A row of the limit history list (HistoryViewModel): a past limit change, the loading row or the empty note. */
sealed interface HistoryListItem {
    data class Entry(val history: UserLimitHistory) : HistoryListItem

    data object Loading : HistoryListItem

    data object Empty : HistoryListItem
}
