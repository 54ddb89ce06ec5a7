package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LoyaltyRepository that ServiceBindings binds (kind 1). */
class LoyaltyRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> LoyaltyRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): LoyaltyRepository =
        LoyaltyRepository()
}
