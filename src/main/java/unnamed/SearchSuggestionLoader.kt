/*
 * A suspend callback that ignores its argument and asks the view model's analytics tracker to
 * schedule an update for the request's id.
 */
package unnamed

import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel

class SearchSuggestionLoader(val searchController: GameSearchViewModel, val request: CasinoItemReview) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        searchController.analyticsTracker.scheduleUpdate(request.id)
    }
}
