package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the StoreHolder that ServiceBindings binds (kind 1). */
class StoreHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> StoreHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreHolder = StoreHolder()
}
