package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SessionConfig that ServiceBindings binds. */
class SessionConfigFactory : (Scope, ParametersHolder) -> SessionConfig {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionConfig = SessionConfig()
}
