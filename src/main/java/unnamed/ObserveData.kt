package unnamed

import kotlin.coroutines.Continuation

/** Hands the result of the screen's own connection check to its checkResultState. */
class ObserveData(private val viewModel: LaunchingViewModel, completion: Continuation<*>?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isConnected: Boolean) = viewModel.checkResultState.update(isConnected)
}
