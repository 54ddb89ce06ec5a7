package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only passes the cache strategy through; subclasses provide the Long values.
 */
abstract class LongSource(
    cacheStrategy: CoroutineDispatcher,
) : FlowBase<Long>(
        cacheStrategy,
    )
