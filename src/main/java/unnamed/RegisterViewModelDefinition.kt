package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [RegisterViewModel] in AppModuleDefinitions: whether to clear the bundle is the parameter at 0. */
class RegisterViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> RegisterViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        RegisterViewModel(scope.get(), params.elementAt(0, Boolean::class), scope.get(), scope.get())
}
