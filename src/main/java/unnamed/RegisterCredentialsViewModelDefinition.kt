package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [RegisterCredentialsViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class RegisterCredentialsViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> RegisterCredentialsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        RegisterCredentialsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
