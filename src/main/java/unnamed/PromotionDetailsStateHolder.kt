package unnamed

/** The leaderboard of a promotion: the rows loaded so far, when it was updated, whether more pages follow. */
data class PromotionDetailsStateHolder(
    val entries: List<LeaderboardEntry>,
    val updated: String,
    val hasMore: Boolean,
    val isVisible: Boolean = true,
) {
    /** The rows shown; none while the leaderboard is hidden. */
    val items: List<LeaderboardEntry> get() = if (isVisible) entries else emptyList()
}
