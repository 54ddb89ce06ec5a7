package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the LimitsProvider that ServiceBindings binds (kind 1), around the scope's
 * AccountRepository.
 */
class LimitsProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> LimitsProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): LimitsProvider =
        LimitsProvider(scope.get())
}
