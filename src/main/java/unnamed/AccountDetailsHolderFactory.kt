package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccountDetailsHolder that ServiceBindings binds (kind 2). */
class AccountDetailsHolderFactory(val kind: Int) :
    (Scope, ParametersHolder) -> AccountDetailsHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountDetailsHolder =
        AccountDetailsHolder()
}
