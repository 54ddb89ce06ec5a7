/*
 * Koin factory that returns a new UserSessionDataSource on each call, resolving nothing from the
 * scope or its parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the UserSessionDataSource that DiModuleLoader registers. */
class UserSessionDataSourceDefinition(val kind: Int) : (Scope, ParametersHolder) -> UserSessionDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): UserSessionDataSource = UserSessionDataSource()
}
