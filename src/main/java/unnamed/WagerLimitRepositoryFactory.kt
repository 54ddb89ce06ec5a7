/*
 * Returns a new WagerLimitRepository on each call; neither the scope, the parameters nor kind
 * affects what is built.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the WagerLimitRepository that ServiceBindings binds (kind 2). */
class WagerLimitRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> WagerLimitRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): WagerLimitRepository =
        WagerLimitRepository()
}
