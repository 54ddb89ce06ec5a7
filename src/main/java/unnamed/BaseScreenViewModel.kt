package unnamed

/**
 * The flow base is fixed to AuthKeyWithToken; subclasses only supply the cache strategy.
 */
abstract class BaseScreenViewModel(cacheStrategy: CacheStrategy) : FlowBase<AuthKeyWithToken>(cacheStrategy)
