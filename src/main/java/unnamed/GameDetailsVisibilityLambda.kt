package unnamed

import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsViewModel

/**
 * Maps one flag onto three view-model states: startVisible and favoriteVisible follow it, while reloadVisible
 * takes the opposite value.
 */
class GameDetailsVisibilityLambda(
    private val viewModel: GameDetailsViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        viewModel.startVisible.update(enabled)
        viewModel.reloadVisible.update(!enabled)
        viewModel.favoriteVisible.update(enabled)
    }
}
