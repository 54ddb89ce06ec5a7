/*
 * Koin factory that ignores its scope, parameters and kind and returns a new BankAccountRepository
 * each time it is invoked.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BankAccountRepository that ServiceBindings binds (kind 1). */
class BankAccountRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> BankAccountRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): BankAccountRepository =
        BankAccountRepository()
}
