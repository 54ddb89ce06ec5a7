/*
 * Koin definition function that returns a new handler on each call; kind, scope and parameters
 * play no part.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the NetworkErrorHandler that ServiceBindings binds (kind 1). */
class NetworkErrorHandlerFactory(val kind: Int) : (Scope, ParametersHolder) -> NetworkErrorHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkErrorHandler =
        NetworkErrorHandler()
}
