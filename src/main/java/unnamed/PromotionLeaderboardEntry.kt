/*
 * One leaderboard row: rank position, player info and points kept as text.
 */
package unnamed

data class PromotionLeaderboardEntry(
    val position: Long,
    val player: PlayerInfo,
    val points: String,
)
