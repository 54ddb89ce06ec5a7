package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [AppViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class AppViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> AppViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = AppViewModel()
}
