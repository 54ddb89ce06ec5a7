/*
 * Koin factory that returns a fresh UserSession on every call, without reading scope or
 * parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the UserSession that DiModuleLoader registers. */
class UserSessionDefinition(val kind: Int) : (Scope, ParametersHolder) -> UserSession {
    override fun invoke(scope: Scope, params: ParametersHolder): UserSession = UserSession()
}
