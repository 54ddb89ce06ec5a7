package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the CoordinatorHolder that ServiceBindings binds, around the scope's AccountRepository.
 */
class CoordinatorHolderFactory : (Scope, ParametersHolder) -> CoordinatorHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): CoordinatorHolder =
        CoordinatorHolder(scope.get())
}
