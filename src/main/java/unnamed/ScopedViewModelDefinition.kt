package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the auth sheet's view model with the sheet's destination argument (AppModuleDefinitions registers it). */
class ScopedViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> ScopedViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ScopedViewModel =
        ScopedViewModel(scope.get(), scope.get(), params.getOrNull())
}
