package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the UserAgentProvider that ServiceBindings binds (kind 1). */
class UserAgentProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> UserAgentProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): UserAgentProvider =
        UserAgentProvider()
}
