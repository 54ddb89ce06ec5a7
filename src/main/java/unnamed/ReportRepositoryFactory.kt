/*
 * Koin definition lambda with no kind argument: each invoke returns a new ReportRepository.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ReportRepository that ServiceBindings binds. */
class ReportRepositoryFactory : (Scope, ParametersHolder) -> ReportRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ReportRepository =
        ReportRepository()
}
