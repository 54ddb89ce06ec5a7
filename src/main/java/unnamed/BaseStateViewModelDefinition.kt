/*
 * Koin factory that returns a new ViewStateStore built from one dependency taken from the scope;
 * kind and the parameters are not read.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BaseStateViewModel that DependencyModule registers. */
class BaseStateViewModelDefinition(val kind: Int) : (Scope, ParametersHolder) -> BaseStateViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BaseStateViewModel =
        ViewStateStore(scope.get())
}
