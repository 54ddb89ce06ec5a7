package unnamed

/** What the play limits screen shows: one list of limits a section, and the session options. */
data class LimitsState(
    val sections: List<List<ResponsibleGamingLimit>>,
    val loading: Boolean,
    val sessionLimitValues: List<Int>,
    val autoRefresh: Boolean,
)
