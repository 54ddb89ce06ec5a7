package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The flow base is fixed to AuthKeyWithToken; subclasses only supply the dispatcher.
 */
abstract class BaseScreenViewModel(dispatcher: CoroutineDispatcher) : FlowBase<AuthKeyWithToken>(dispatcher)
