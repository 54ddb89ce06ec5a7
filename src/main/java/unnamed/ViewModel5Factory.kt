package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ViewModel5 that ServiceBindings binds (kind 2). */
class ViewModel5Factory(val kind: Int) : (Scope, ParametersHolder) -> ViewModel5 {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel5 = ViewModel5()
}
