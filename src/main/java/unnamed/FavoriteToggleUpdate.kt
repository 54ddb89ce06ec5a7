package unnamed

import com.pelvevan.casino.ui.screens.game.GameViewModel
import kotlinx.coroutines.CoroutineScope

/** The game screen's favourite toggle: keeps the game among the player's favourites, or drops it. */
class FavoriteToggleUpdate(
    private val viewModel: GameViewModel,
    private val gameId: Long,
    private val isFavorite: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isFavorite) viewModel.favoritesCacheSource.addFavorite(gameId) else viewModel.favoritesCacheSource.removeFavorite(gameId)
    }
}
