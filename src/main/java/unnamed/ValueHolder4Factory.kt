package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ValueHolder4 that ServiceBindings binds, around the scope's AccountRepository. */
class ValueHolder4Factory : (Scope, ParametersHolder) -> ValueHolder4 {
    override fun invoke(scope: Scope, params: ParametersHolder): ValueHolder4 =
        ValueHolder4(scope.get())
}
