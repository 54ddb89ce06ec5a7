/*
 * Copies a LeaderboardRow's position, player id and name, and points into a
 * PromotionLeaderboardEntry.
 */
package unnamed

fun LeaderboardRow.toSnapshot(): PromotionLeaderboardEntry =
    PromotionLeaderboardEntry(
        position = position(),
        player = player().let {
            PlayerInfo(
                id = it.id(),
                name = it.name(),
            )
        },
        points = points(),
    )
