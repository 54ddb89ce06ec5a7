package unnamed

/** What the play limits screen shows: one list of limits a section, and the session options. */
data class LimitsState(
    val sections: List<List<ResponsibleGamingLimit>>,
    val loading: Boolean,
    val sessionLimitValues: List<Int>,
    val autoRefresh: Boolean,
    val currency: String? = null,
) {
    /** The names the screen reads: its groups are the sections. */
    val groups get() = sections
    /** The limits are in, no load or save running: the screen's fields take input and its Save shows. */
    val isLoading get() = !loading
    /** A load or save runs: the screen's overlay covers it. */
    val isRefreshing get() = loading
}
