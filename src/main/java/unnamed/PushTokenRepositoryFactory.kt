/*
 * Every invoke returns a fresh PushTokenRepository without reading the scope, the parameters or
 * kind, so no two results share state.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PushTokenRepository that ServiceBindings binds (kind 2). */
class PushTokenRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> PushTokenRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): PushTokenRepository =
        PushTokenRepository()
}
