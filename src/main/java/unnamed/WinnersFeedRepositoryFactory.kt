/*
 * Returns a new WinnersFeedRepository on each call; neither the scope, the parameters nor kind
 * affects what is built.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the WinnersFeedRepository that ServiceBindings binds (kind 1). */
class WinnersFeedRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> WinnersFeedRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): WinnersFeedRepository =
        WinnersFeedRepository()
}
