/*
 * Koin definition that builds a new FlowControllerImpl on each invocation, taking nothing from the
 * scope or parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FlowController that DependencyModuleInit registers. */
class FlowControllerFactory : (Scope, ParametersHolder) -> FlowControllerImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): FlowControllerImpl = FlowControllerImpl()
}
