package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [LaunchingViewModel] (the no-internet screen's) in AppModuleDefinitions. */
class LaunchingViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> LaunchingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = LaunchingViewModel(scope.get())
}
