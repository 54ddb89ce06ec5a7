/*
 * A Koin definition lambda that ignores its scope and parameters and builds a new DefaultViewModel
 * on each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DefaultViewModel that AppModuleDefinitions registers. */
class DefaultViewModelDefinition(val kind: Int) : (Scope, ParametersHolder) -> DefaultViewModel {
    /**
     * The stored kind plays no part in what is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultViewModel =
        DefaultViewModel()
}
