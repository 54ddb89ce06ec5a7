/*
 * Gson model of one leaderboard row: its position, the player's id and name, and points kept as a
 * string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** One row of a promotion leaderboard ([PromotionLeaderboardDto]). */
data class LeaderboardEntry(
    @SerializedName("position") val position: Long,
    @SerializedName("player") val player: Player,
    @SerializedName("points") val points: String,
) {
    data class Player(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
    )
}
