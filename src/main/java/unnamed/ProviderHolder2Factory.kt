package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the ProviderHolder2 that ServiceBindings binds (kind 1), around the scope's
 * AuthDataSource.
 */
class ProviderHolder2Factory(val kind: Int) : (Scope, ParametersHolder) -> ProviderHolder2 {
    override fun invoke(scope: Scope, params: ParametersHolder): ProviderHolder2 =
        ProviderHolder2(scope.get())
}
