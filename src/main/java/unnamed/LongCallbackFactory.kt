/*
 * Each invocation returns a new LongCallbackImpl, which needs nothing from the scope or the
 * parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LongCallbackImpl that DependencyModuleInit registers. */
class LongCallbackFactory : (Scope, ParametersHolder) -> LongCallbackImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): LongCallbackImpl = LongCallbackImpl()
}
