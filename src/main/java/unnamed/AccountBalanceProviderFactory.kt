package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccountBalanceProvider that ServiceBindings binds (kind 1). */
class AccountBalanceProviderFactory(val kind: Int) :
    (Scope, ParametersHolder) -> AccountBalanceProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountBalanceProvider =
        AccountBalanceProvider()
}
