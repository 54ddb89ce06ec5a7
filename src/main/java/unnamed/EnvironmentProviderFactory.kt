/*
 * Returns a new EnvironmentProvider on every call; invoke reads neither the scope, the parameters
 * nor the stored kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the EnvironmentProvider that ServiceBindings binds (kind 1). */
class EnvironmentProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> EnvironmentProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): EnvironmentProvider =
        EnvironmentProvider()
}
