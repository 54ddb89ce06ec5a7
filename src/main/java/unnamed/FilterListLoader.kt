package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Loads the filter list through the given cache strategy.
 */
abstract class FilterListLoader (
    cacheStrategy: CoroutineDispatcher
) : FlowBase<List<FilterItem>>(cacheStrategy)
