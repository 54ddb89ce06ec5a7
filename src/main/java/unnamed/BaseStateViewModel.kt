package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Fixes the flow's state type to ViewState so subclasses only supply the scope.
 */
abstract class BaseStateViewModel(scope: CoroutineDispatcher) : FlowBase<ViewState>(scope)
