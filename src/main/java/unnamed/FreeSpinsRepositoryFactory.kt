/*
 * A Koin definition function: each invoke builds a new FreeSpinsRepository and reads nothing from
 * the scope or the parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FreeSpinsRepository that ServiceBindings binds (kind 1). */
class FreeSpinsRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> FreeSpinsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FreeSpinsRepository =
        FreeSpinsRepository()
}
