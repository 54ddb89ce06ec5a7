package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ValueHolder6 that ServiceBindings binds (kind 1). */
class ValueHolder6Factory(val kind: Int) : (Scope, ParametersHolder) -> ValueHolder6 {
    override fun invoke(scope: Scope, params: ParametersHolder): ValueHolder6 = ValueHolder6(scope.get())
}
