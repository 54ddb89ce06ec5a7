package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Value that DependencyModule registers. */
class ValueDefinition : (Scope, ParametersHolder) -> Value {
    override fun invoke(scope: Scope, params: ParametersHolder): Value =
        Value()
}
