/*
 * Fetches one leaderboard page from the repository's API service. Each entry, and the optional
 * player position, is mapped through SnapshotMapper into a LeaderboardPage.
 */
package unnamed

class LoadPageLambda(
    val viewModel: NavigationRepositoryImpl,
    val pageId: Long,
    val page: Int?,
    val pageSize: Int?
) {
    suspend operator fun invoke(): LeaderboardPage {
        val dto = viewModel.apiService.requestItems(pageId, page, pageSize)
        val updated = dto.updated
        val list = ArrayList<PromotionLeaderboardEntry>(dto.leaderboard.size)
        for (entry in dto.leaderboard) {
            list.add(SnapshotMapper.toSnapshot(entry))
        }
        val playerEntry = dto.playerPosition
        val playerPosition = if (playerEntry != null) {
            SnapshotMapper.toSnapshot(playerEntry)
        } else {
            null
        }
        // The two trailing flags are fixed at false and true for every page built here.
        return LeaderboardPage(updated, list, playerPosition, false, true)
    }
}
