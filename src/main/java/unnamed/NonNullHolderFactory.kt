package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the NonNullHolder that ServiceBindings binds (kind 1), around the scope's AuthDataSource. */
class NonNullHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> NonNullHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): NonNullHolder = NonNullHolder(scope.get<AuthDataSource>())
}
