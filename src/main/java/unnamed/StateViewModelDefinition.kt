package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [StateViewModel] (the personal details info screen's) in AppModuleDefinitions. */
class StateViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> StateViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = StateViewModel(scope.get())
}
