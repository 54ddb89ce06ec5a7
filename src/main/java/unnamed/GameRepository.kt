package unnamed

import com.pelvevan.casino.data.persistence.CasinoDatabase
import com.pelvevan.casino.domain.model.Category
import com.pelvevan.domain.models.AppError

/**
 * The casino games repository over the operator's casino API: the lobby's games of each category
 * kept in the casino database, a game's details and its launch.
 */
internal class GameRepository(
    private val api: CasinoApi,
    private val database: CasinoDatabase,
) : AnchorBounds {

    override suspend fun update(categories: List<Category>, perCategory: Int) {
        val games = LinkedHashMap<Long, GameDetailsDto>()
        val refs = ArrayList<GameDetailsCategoryProviderCrossRefEntity>()
        for (category in categories) {
            for (game in api.getGames(category.id).take(perCategory)) {
                games[game.id] = game
                refs += GameDetailsCategoryProviderCrossRefEntity(gameId = game.id, categoryId = category.id,
                    providerId = game.provider.id, isLive = "live" in game.features)
            }
        }
        // The new lists replace the old ones only once every category's games came in.
        database.getCategoryDao().deleteCrossRefs()
        database.getGameDetailsDao().deleteGames()
        database.getGameDetailsDao().insertGames(games.values.mapIndexed { order, game -> game.toEntity(order.toLong()) })
        database.getCategoryDao().insertCrossRefs(refs)
        database.getProviderDao().insertProviders(games.values.map { ProviderEntity(it.provider.id, it.provider.name, it.provider.translatedName, null) })
    }

    override suspend fun getGameDetails(gameId: Long): GameDetailsDto? = try {
        api.getGame(gameId)
    } catch (e: AppError.NetworkError) {
        if (e.code == 404) null else throw e
    }

    /** A game of the external launch type opens outside the app; any other plays in the game screen. */
    override suspend fun getGameStatus(gameId: Long, providerGameId: String, provider: String, isDemo: Boolean, launchType: String?): GameDetails? {
        val url = api.launchGame(GameLaunchRequest(providerGameId, provider, isDemo, launchType)).url
        return if (launchType == EXTERNAL) GameDetails(null, url) else GameDetails(url, null)
    }

    private fun GameDetailsDto.toEntity(order: Long) = GameDetailsEntity(
        id = 0L, gameId = id, providerGameId = gameId, name = name, slug = slug, description = null,
        shortDescription = null, longDescription = null, features = features.joinToString("|||"), orderId = order,
        imageUrl = image, gameImageUrl = gameImage, providerId = provider.id, providerName = provider.name,
        volatility = volatility?.let { VolatilityLevel.entries.getOrNull(it - 1) } ?: VolatilityLevel.UNKNOWN,
        minBet = "", maxBet = "", theme = null, reels = null, lines = null, rtr = null, rtp = rtp, maxPayout = "",
        bottomRibbon = null, launchType = launchType, ageCategory = ageCategory,
    )

    companion object {
        const val EXTERNAL = "external"
    }
}
