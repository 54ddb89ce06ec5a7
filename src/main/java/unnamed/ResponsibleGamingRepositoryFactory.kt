/*
 * Koin definition lambda for ResponsibleGamingRepository.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ResponsibleGamingRepository that ServiceBindings binds (kind 1). */
class ResponsibleGamingRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> ResponsibleGamingRepository {
    /**
     * Builds a new instance on each invoke; the repository takes no dependencies from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ResponsibleGamingRepository =
        ResponsibleGamingRepository()
}
