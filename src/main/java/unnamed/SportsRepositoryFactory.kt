package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SportsRepository that ServiceBindings binds (kind 1). */
class SportsRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> SportsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): SportsRepository =
        SportsRepository()
}
