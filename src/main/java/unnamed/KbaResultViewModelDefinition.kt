package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [KbaResultViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class KbaResultViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> KbaResultViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = KbaResultViewModel()
}
