package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SessionTokenStore that ServiceBindings binds (kind 1). */
class SessionTokenStoreFactory(val kind: Int) : (Scope, ParametersHolder) -> SessionTokenStore {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionTokenStore =
        SessionTokenStore()
}
