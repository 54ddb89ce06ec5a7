/*
 * Holds one view model and forwards each Boolean passed to invoke straight to its refresh handler,
 * adding no logic.
 */
package unnamed

import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsViewModel

/**
 * Adapts [GameDetailsViewModel.onRefreshChanged] into a suspend function.
 */
class AdaptedGameDetailsReference(private val receiver: GameDetailsViewModel) {
    suspend operator fun invoke(value: Boolean) {
        receiver.onRefreshChanged(value)
    }
}
