package unnamed

/**
 * Loads the filter list through the given cache strategy.
 */
abstract class FilterListLoader (
    cacheStrategy: CacheStrategy
) : FlowBase<List<FilterItem>>(cacheStrategy)
