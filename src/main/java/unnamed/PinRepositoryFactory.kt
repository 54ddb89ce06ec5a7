package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PinRepository that ServiceBindings binds. */
class PinRepositoryFactory : (Scope, ParametersHolder) -> PinRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): PinRepository = PinRepository()
}
