package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the ScopeWrapper that ServiceBindings binds (kind 1), around the scope's WrappedSource.
 */
class ScopeWrapperFactory(val kind: Int) : (Scope, ParametersHolder) -> ScopeWrapper {
    override fun invoke(scope: Scope, params: ParametersHolder): ScopeWrapper =
        ScopeWrapper(scope.get())
}
