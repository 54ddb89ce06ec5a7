package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The flow base is fixed to AuthKeyWithToken; subclasses only supply the cache strategy.
 */
abstract class BaseScreenViewModel(cacheStrategy: CoroutineDispatcher) : FlowBase<AuthKeyWithToken>(cacheStrategy)
