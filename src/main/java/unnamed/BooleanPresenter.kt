package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Gives flows of Boolean values the dispatcher passed in.
 */
abstract class BooleanPresenter(dispatcher: CoroutineDispatcher) : FlowBase<Boolean>(dispatcher)
