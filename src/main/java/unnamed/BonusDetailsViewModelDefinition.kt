package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [BonusDetailsViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class BonusDetailsViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> BonusDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = BonusDetailsViewModel()
}
