package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SessionRefresher that ServiceBindings binds (kind 2). */
class SessionRefresherFactory(val kind: Int) : (Scope, ParametersHolder) -> SessionRefresher {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionRefresher =
        SessionRefresher()
}
