/*
 * Each invoke constructs a new ReferralRepository with no dependencies; kind, scope and parameters
 * are not consulted.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ReferralRepository that ServiceBindings binds (kind 1). */
class ReferralRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> ReferralRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ReferralRepository =
        ReferralRepository()
}
