/*
 * Emits one back-navigation event through the view model's navigation events, and only when the
 * view model reports that it has loaded.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsViewModel
import kotlinx.coroutines.CoroutineScope

class PromotionsCollectLambda(
    @JvmField val viewModel: PromotionsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.hasLoaded) {
            viewModel.navigationEvents.emit(NavigationAction.Back)
        }
    }
}
