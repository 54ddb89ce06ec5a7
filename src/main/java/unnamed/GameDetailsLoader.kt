/*
 * Fetches details for the view model's gameId from its data source API and hands them to
 * details.j; a null response throws IllegalStateException.
 */
package unnamed

import com.pelvevan.casino.ui.screens.gamedetails.GameDetailsViewModel

class GameDetailsLoader(private val viewModel: GameDetailsViewModel) {

    suspend fun load() {
        val details = viewModel.details
        val gid = viewModel.dataSource.api.getGameDetails(viewModel.gameId)

        gid?.let { details.j(gid) } ?: error("no game details received")
    }
}
