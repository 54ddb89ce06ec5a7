/*
 * A Koin definition lambda that returns a new DepositLimitRepository on each call and reads
 * nothing from its scope or parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DepositLimitRepository that ServiceBindings binds (kind 2). */
class DepositLimitRepositoryFactory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> DepositLimitRepository {
    /**
     * Neither kind nor variant changes the result.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DepositLimitRepository =
        DepositLimitRepository()
}
