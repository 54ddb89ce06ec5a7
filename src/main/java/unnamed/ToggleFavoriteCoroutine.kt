package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A game card's favourite toggle on the casino home page (HomeEventHandler): the game leaves the
 * player's favourites when the card shows it as one, and joins them otherwise; once done, the game
 * may be toggled again.
 */
class ToggleFavoriteCoroutine(
    private val viewModel: CasinoViewModel,
    private val gameId: Long,
    private val item: HomeItem.GameDetailsWithFavorites,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.getFavoriteGamesUseCase.setFavorite(gameId, !item.isFavorite)
        } finally {
            viewModel.pendingCategoryIds.remove(gameId)
        }
    }
}
