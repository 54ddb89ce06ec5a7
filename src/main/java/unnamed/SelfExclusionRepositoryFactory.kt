/*
 * Koin factory function for SelfExclusionRepository.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SelfExclusionRepository that ServiceBindings binds (kind 2). */
class SelfExclusionRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> SelfExclusionRepository {
    /**
     * Each call builds a new instance and reads neither the scope nor the parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SelfExclusionRepository =
        SelfExclusionRepository()
}
