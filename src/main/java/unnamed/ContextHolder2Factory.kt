package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ContextHolder2 that ServiceBindings binds (kind 1). */
class ContextHolder2Factory(val kind: Int) : (Scope, ParametersHolder) -> ContextHolder2 {
    override fun invoke(scope: Scope, params: ParametersHolder): ContextHolder2 = ContextHolder2(scope.get())
}
