package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccountService that ServiceBindings binds (kind 1). */
class AccountServiceFactory(val kind: Int) : (Scope, ParametersHolder) -> AccountService {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountService = AccountService()
}
