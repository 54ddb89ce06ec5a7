package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [LimitsOverviewViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class LimitsOverviewViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> LimitsOverviewViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = LimitsOverviewViewModel()
}
