package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ItemHolder that ServiceBindings binds (kind 1). */
class ItemHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> ItemHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemHolder = ItemHolder()
}
