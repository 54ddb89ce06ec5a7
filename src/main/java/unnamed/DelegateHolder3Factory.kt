package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DelegateHolder3 that ServiceBindings binds (kind 1). */
class DelegateHolder3Factory(val kind: Int) : (Scope, ParametersHolder) -> DelegateHolder3 {
    override fun invoke(scope: Scope, params: ParametersHolder): DelegateHolder3 = DelegateHolder3()
}
