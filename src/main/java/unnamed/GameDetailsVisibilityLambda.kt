package unnamed

import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsViewModel

/**
 * Maps one flag onto three view-model states: refreshing and favorite follow it, while dialogShown
 * takes the opposite value.
 */
class GameDetailsVisibilityLambda(
    private val viewModel: GameDetailsViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        viewModel.refreshing.update(enabled)
        viewModel.dialogShown.update(!enabled)
        viewModel.favorite.update(enabled)
    }
}
