package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccountInfoHolder that ServiceBindings binds (kind 1). */
class AccountInfoHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> AccountInfoHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountInfoHolder =
        AccountInfoHolder()
}
