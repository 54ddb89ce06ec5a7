/*
 * Resolves one dependency from the Koin scope and passes it to a new SyncServiceImpl, which serves
 * as the SyncService.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SyncService that DependencyModule registers. */
class SyncServiceDefinition : (Scope, ParametersHolder) -> SyncService {
    override fun invoke(scope: Scope, params: ParametersHolder): SyncService =
        SyncServiceImpl(scope.get())
}
