/*
 * Koin factory lambda; its invoke reads neither scope, parameters nor kind and returns a new
 * ProviderFilterRepository on every call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ProviderFilterRepository that ServiceBindings binds (kind 1). */
class ProviderFilterRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> ProviderFilterRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ProviderFilterRepository =
        ProviderFilterRepository()
}
