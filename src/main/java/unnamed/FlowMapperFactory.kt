package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FlowMapper that ServiceBindings binds (kind 1). */
class FlowMapperFactory(val kind: Int) : (Scope, ParametersHolder) -> FlowMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): FlowMapper = FlowMapper(scope.get())
}
