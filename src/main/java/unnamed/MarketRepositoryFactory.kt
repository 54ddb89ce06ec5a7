package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the MarketRepository that ServiceBindings binds (kind 2). */
class MarketRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> MarketRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): MarketRepository =
        MarketRepository()
}
