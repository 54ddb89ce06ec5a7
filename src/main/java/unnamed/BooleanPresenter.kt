package unnamed

/**
 * Gives flows of Boolean values the cache strategy passed in.
 */
abstract class BooleanPresenter(cacheStrategy: CacheStrategy) : FlowBase<Boolean>(cacheStrategy)
