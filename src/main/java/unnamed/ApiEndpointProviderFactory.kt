/*
 * Ignores its scope and parameters and constructs a new ApiEndpointProvider on every invocation.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ApiEndpointProvider that ServiceBindings binds (kind 1). */
class ApiEndpointProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> ApiEndpointProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiEndpointProvider =
        ApiEndpointProvider()
}
