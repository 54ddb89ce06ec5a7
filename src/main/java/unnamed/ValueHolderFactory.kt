package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ValueHolder that ServiceBindings binds (kind 1). */
class ValueHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> ValueHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): ValueHolder = ValueHolder(scope.getOrNull<Any>())
}
