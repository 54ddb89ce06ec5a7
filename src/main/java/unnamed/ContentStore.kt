package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base for stores whose FlowBase carries String values, built from a CacheStrategy.
 */
abstract class ContentStore(
    dispatcher: CoroutineDispatcher
) : FlowBase<String>(dispatcher)
