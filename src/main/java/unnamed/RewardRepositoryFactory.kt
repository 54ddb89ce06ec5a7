package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RewardRepository that ServiceBindings binds (kind 1). */
class RewardRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> RewardRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): RewardRepository =
        RewardRepository()
}
