package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the ContextHolder4 that ServiceBindings binds (kind 1) from the application context and
 * AppSettings.
 */
class ContextHolder4Factory(val kind: Int) : (Scope, ParametersHolder) -> ContextHolder4 {
    override fun invoke(scope: Scope, params: ParametersHolder): ContextHolder4 =
        ContextHolder4(scope.get(), scope.get())
}
