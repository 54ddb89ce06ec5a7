package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [SetUserLimitsViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class SetUserLimitsViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> SetUserLimitsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SetUserLimitsViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
