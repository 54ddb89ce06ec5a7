package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [ChangePasswordViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class ChangePasswordViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> ChangePasswordViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ChangePasswordViewModel()
}
