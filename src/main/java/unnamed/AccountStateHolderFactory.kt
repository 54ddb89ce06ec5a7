/*
 * A Koin definition that builds an AccountStateHolder; it stores kind but never reads it.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccountStateHolder that ServiceBindings binds (kind 1). */
class AccountStateHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> AccountStateHolder {
    /**
     * Each call returns a new AccountStateHolder and ignores the scope and parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AccountStateHolder =
        AccountStateHolder()
}
