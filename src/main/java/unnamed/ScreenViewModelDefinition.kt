/*
 * Koin factory function for ScreenViewModel, which needs no dependencies, so scope and parameters
 * go unread.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [ScreenViewModel] in AppModuleDefinitions. */
class ScreenViewModelDefinition : (Scope, ParametersHolder) -> ScreenViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ScreenViewModel()
}
