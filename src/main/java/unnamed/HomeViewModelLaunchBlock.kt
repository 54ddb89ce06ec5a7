package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The lobby's reload (ViewModelParams kind 0): the lobby's content loads again, through the view model's refreshContent. */
class HomeViewModelLaunchBlock(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = (viewModel.refreshContent as SingleLiveEvent<Long>).post(System.currentTimeMillis())
}
