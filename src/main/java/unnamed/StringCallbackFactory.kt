/*
 * A Koin definition function returning a new StringCallbackImpl per call, using neither scope nor
 * parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the StringCallbackImpl that DependencyModuleInit registers. */
class StringCallbackFactory : (Scope, ParametersHolder) -> StringCallbackImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): StringCallbackImpl = StringCallbackImpl()
}
