/*
 * Returns a new LossLimitRepository on each invocation; neither kind nor variant, nor the scope or
 * the parameters, changes what is built.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LossLimitRepository that ServiceBindings binds (kind 3). */
class LossLimitRepositoryFactory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> LossLimitRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): LossLimitRepository =
        LossLimitRepository()
}
