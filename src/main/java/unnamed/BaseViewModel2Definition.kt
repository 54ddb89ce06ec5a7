/*
 * Koin factory that ignores its scope and parameters and returns a new
 * ViewModelDefinitions.SharedViewModel as the BaseViewModel2.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BaseViewModel2 that DependencyModule registers. */
class BaseViewModel2Definition : (Scope, ParametersHolder) -> BaseViewModel2 {
    override fun invoke(scope: Scope, params: ParametersHolder): BaseViewModel2 =
        ViewModelDefinitions.SharedViewModel()
}
