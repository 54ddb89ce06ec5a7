package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SessionTimeoutWarnings that ServiceBindings binds (kind 2) from the session timer settings and the app's main scope. */
class SessionTimeoutWarningsFactory(val kind: Int) : (Scope, ParametersHolder) -> SessionTimeoutWarnings {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionTimeoutWarnings = SessionTimeoutWarnings(scope.get(), scope.get(StringValue("MAIN")))
}
