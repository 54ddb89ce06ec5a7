/*
 * A Koin definition that builds an AccountStatusProvider; invoke never reads the stored kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccountStatusProvider that ServiceBindings binds (kind 1). */
class AccountStatusProviderFactory(val kind: Int) :
    (Scope, ParametersHolder) -> AccountStatusProvider {
    /**
     * Each call returns a new AccountStatusProvider and uses neither the scope nor the parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AccountStatusProvider =
        AccountStatusProvider()
}
