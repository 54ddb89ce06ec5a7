package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The no-internet screen's connection check: whether the backend can be reached now (off the main thread). */
class LoadData(private val viewModel: LaunchingViewModel, completion: Continuation<*>?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = withContext(Dispatchers.IO) { viewModel.stateHolder.stateStore.checkConnection() }
}
