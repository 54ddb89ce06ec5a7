package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a KycStatusFetcher from the AccountRepository resolved in the given scope and params.
 */
class KycStatusFetcherFactory : (Scope, ParametersHolder) -> KycStatusFetcher {
    /**
     * Koin fails the lookup with NoDefinitionFoundException when no AccountRepository is bound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): KycStatusFetcher = KycStatusFetcher(
        ServiceLocator.resolve(scope, params, AccountRepository::class.java, null, null),
    )
}
