package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TokenRefresher that ServiceBindings binds (kind 1). */
class TokenRefresherFactory(val kind: Int) : (Scope, ParametersHolder) -> TokenRefresher {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenRefresher = TokenRefresher()
}
