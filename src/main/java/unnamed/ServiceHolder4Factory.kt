package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ServiceHolder4 that ServiceBindings binds (kind 1). */
class ServiceHolder4Factory(val kind: Int) : (Scope, ParametersHolder) -> ServiceHolder4 {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceHolder4 = ServiceHolder4()
}
