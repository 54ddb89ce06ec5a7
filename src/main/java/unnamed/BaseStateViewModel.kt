package unnamed

/**
 * Fixes the flow's state type to ViewState so subclasses only supply the scope.
 */
abstract class BaseStateViewModel(scope: StateScope) : FlowBase<ViewState>(scope)
