/*
 * Wraps the view model's category handling for one category in a coroutine block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun syncSuspendLambda(
    viewModel: CasinoViewModel,
    category: HomeScreenCategory,
): suspend CoroutineScope.() -> Unit = {
    viewModel.handleCategoryState(category)
}
