package unnamed

/**
 * Base for view models whose flow emits ScreenState, built on the given cache strategy.
 */
abstract class BaseViewModel(cacheStrategy: CacheStrategy) :
    FlowBase<ScreenState>(cacheStrategy)
