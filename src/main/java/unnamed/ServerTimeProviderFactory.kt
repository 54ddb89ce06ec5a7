/*
 * Koin factory function for ServerTimeProvider.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ServerTimeProvider that ServiceBindings binds (kind 2). */
class ServerTimeProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> ServerTimeProvider {
    /**
     * Each call builds a new instance and reads neither the scope nor the parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ServerTimeProvider =
        ServerTimeProvider()
}
