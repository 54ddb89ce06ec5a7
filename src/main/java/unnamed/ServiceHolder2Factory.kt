package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ServiceHolder2 that ServiceBindings binds (kind 1). */
class ServiceHolder2Factory(val kind: Int) : (Scope, ParametersHolder) -> ServiceHolder2 {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceHolder2 = ServiceHolder2(scope.get())
}
