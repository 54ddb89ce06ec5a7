package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The GeoComply attempts the retry button follows, and the dispatcher it collects them on. */
class RetryFlowSource(val statusProvider: GeoComplyStatusProvider) {
    val dispatchers = RetryDispatchers

    object RetryDispatchers {
        fun background(): CoroutineDispatcher = Dispatchers.Default
    }
}
