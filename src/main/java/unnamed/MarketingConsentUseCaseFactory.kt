/*
 * Koin definition that makes a MarketingConsentUseCase without reading its scope or its
 * parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the MarketingConsentUseCase that ServiceBindings binds (kind 1). */
class MarketingConsentUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> MarketingConsentUseCase {
    /**
     * Each call returns a new instance; the kind field plays no part.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MarketingConsentUseCase =
        MarketingConsentUseCase()
}
