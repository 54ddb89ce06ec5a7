package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [AuthOptionsViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class AuthOptionsViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> AuthOptionsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = AuthOptionsViewModel()
}
