/*
 * Koin definition that ignores its scope, parameters and kind, and returns a new view model on
 * every call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the NavigationViewModel that AppModuleDefinitions registers. */
class NavigationViewModelDefinition(val kind: Int) :
    (Scope, ParametersHolder) -> NavigationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationViewModel =
        NavigationViewModel()
}
