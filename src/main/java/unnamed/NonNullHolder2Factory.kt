package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the NonNullHolder2 that ServiceBindings binds (kind 1) around the SDK that App starts. */
class NonNullHolder2Factory(val kind: Int) : (Scope, ParametersHolder) -> NonNullHolder2 {
    override fun invoke(scope: Scope, params: ParametersHolder): NonNullHolder2 = NonNullHolder2(scope.get())
}
