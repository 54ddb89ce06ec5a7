package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FlowHolder that ServiceBindings binds. */
class FlowHolderFactory : (Scope, ParametersHolder) -> FlowHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): FlowHolder = FlowHolder()
}
