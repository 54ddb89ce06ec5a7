/*
 * Koin factory function for SessionLimitRepository.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SessionLimitRepository that ServiceBindings binds (kind 2). */
class SessionLimitRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> SessionLimitRepository {
    /**
     * Each call builds a new instance and reads neither the scope nor the parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SessionLimitRepository =
        SessionLimitRepository()
}
