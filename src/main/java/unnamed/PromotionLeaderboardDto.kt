/*
 * Gson model of a promotion leaderboard; playerPosition is nullable, so player_position can be
 * absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PromotionLeaderboardDto(
    @SerializedName("updated") val updated: String,
    @SerializedName("leaderboard") val leaderboard: List<LeaderboardEntry>,
    @SerializedName("player_position") val playerPosition: LeaderboardEntry?
)
