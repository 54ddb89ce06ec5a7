package unnamed

/**
 * Loads the limit history and exposes it as a list of [HistoryListItem].
 * Whenever the loaded list changes, [refreshItems] rewrites the state.
 */
class HistoryViewModel(
    private val repository: LimitHistoryRepository,
    events: EventSink2,

    ) : BaseViewModel() {
    val historyState = FlowState<List<HistoryListItem>>()

    /** History loaded so far. */
    private var loadedHistory = emptyList<UserLimitHistory>()

    /** True when there is no further history to load. */
    private var isEmptyHistory = false

    /**
     * Starts with a Loading row, because isEmptyHistory is false until the first result arrives.
     */
    init {
        refreshItems()
        initLoader(
            load = { repository.limitListAll()},
            onSuccess = { data ->
                if (data.isEmpty()) {
                    // An empty result marks the end, so refreshItems shows Empty instead of
                    // Loading.
                    isEmptyHistory = true
                    this.loadedHistory = data
                    refreshItems()
                } else {
                    isEmptyHistory = true
                    this.loadedHistory = data
                    refreshItems()
                }
            },
            onError = ::onFetchHistoryError,
        )
        events.send(AnalyticsEvent.LimitHistoryView)
    }

    /** Rebuilds state entries and triggers an emission. */
    fun refreshItems() {
        // Entries come first; then Loading while more may follow, or Empty only when nothing at
        // all was loaded.
        val items = buildList {
            this.addAll(loadedHistory.map { HistoryListItem.Entry(it) })
            if (!isEmptyHistory) {
                add(HistoryListItem.Loading)
            } else if (loadedHistory.isEmpty()) {
                add(HistoryListItem.Empty)
            }
        }
        historyState.set(items)
    }

    private fun onFetchHistoryError(error: Throwable) {
        postError(error)
    }

}
