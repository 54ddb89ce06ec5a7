/*
 * Koin factory that returns a fresh BearerTokenLoader on each call, taking nothing from the scope,
 * the parameters or kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BearerTokenLoader that DiModuleLoader registers. */
class BearerTokenLoaderDefinition(val kind: Int) : (Scope, ParametersHolder) -> BearerTokenLoader {
    override fun invoke(scope: Scope, params: ParametersHolder): BearerTokenLoader = BearerTokenLoader()
}
