/*
 * A Koin definition function that ignores its scope and parameters and returns a new
 * StatementRepository each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the StatementRepository that ServiceBindings binds. */
class StatementRepositoryFactory : (Scope, ParametersHolder) -> StatementRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): StatementRepository =
        StatementRepository()
}
