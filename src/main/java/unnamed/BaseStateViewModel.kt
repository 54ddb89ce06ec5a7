package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Fixes the flow's state type to ViewState so subclasses only supply the dispatcher.
 */
abstract class BaseStateViewModel(dispatcher: CoroutineDispatcher) : FlowBase<ViewState>(dispatcher)
