/*
 * Koin definition lambda giving a new RemoteConfigRepository on each invoke.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RemoteConfigRepository that ServiceBindings binds (kind 2). */
class RemoteConfigRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> RemoteConfigRepository {
    /**
     * Neither the scope nor the parameters are read, since the repository takes no constructor
     * arguments.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteConfigRepository =
        RemoteConfigRepository()
}
