/*
 * Refreshes the view model for every value passed in, ignoring the Boolean itself.
 */
package unnamed

import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel

class SearchQueryCollector(val viewModel: GameSearchViewModel) {
    suspend fun collect(value: Boolean) {
        viewModel.refresh()
    }
}
