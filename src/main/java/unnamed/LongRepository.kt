package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * [FlowBase] specialised for [Long] values.
 */
abstract class LongRepository(
    cacheStrategy: CoroutineDispatcher
) : FlowBase<Long>(
    cacheStrategy
)
