package unnamed

/** What the play limits screen shows: one list of limits a section, and the session options. */
data class LimitsState(
    val sections: List<List<ResponsibleGamingLimit>>,
    val loading: Boolean,
    val sessionLimitValues: List<Int>,
    val autoRefresh: Boolean,
    val currency: String? = null,
) {
    /** The names the screen reads: its groups are the sections, and a load shows as both of its progress states. */
    val groups get() = sections
    val isLoading get() = loading
    val isRefreshing get() = loading
}
