package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [RetryButtonViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class RetryButtonViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> RetryButtonViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        RetryButtonViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
