package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the LimitsRepository that ServiceBindings binds (kind 1), around the scope's
 * AccountRepository.
 */
class LimitsRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> LimitsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): LimitsRepository =
        LimitsRepository(scope.get())
}
