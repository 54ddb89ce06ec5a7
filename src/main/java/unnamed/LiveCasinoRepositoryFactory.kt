/*
 * Builds a LiveCasinoRepository for Koin, taking nothing from the scope or the parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LiveCasinoRepository that ServiceBindings binds (kind 1). */
class LiveCasinoRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> LiveCasinoRepository {
    /**
     * Each call constructs a new instance; nothing is cached here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LiveCasinoRepository =
        LiveCasinoRepository()
}
