package unnamed

import com.pelvevan.casino.domain.model.Category

/**
 * The casino games repository (SubscriptionRepository, out of the build, is another version of
 * it), with the members its callers in the build use: the games of the lobby's categories kept
 * for the lobby, a game's details and its launch.
 */
interface AnchorBounds {
    /** Keeps the first [perCategory] games of each of [categories]. */
    suspend fun update(categories: List<Category>, perCategory: Int)

    /** The game's details, or null where the operator has no such game. */
    suspend fun getGameDetails(gameId: Long): GameDetailsDto?

    /** Where the game opens, for real or [isDemo] play. */
    suspend fun getGameStatus(gameId: Long, providerGameId: String, provider: String, isDemo: Boolean, launchType: String?): GameDetails?
}
