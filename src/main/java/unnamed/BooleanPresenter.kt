package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Gives flows of Boolean values the cache strategy passed in.
 */
abstract class BooleanPresenter(cacheStrategy: CoroutineDispatcher) : FlowBase<Boolean>(cacheStrategy)
