package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccountClosureUseCase that ServiceBindings binds (kind 1). */
class AccountClosureUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> AccountClosureUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountClosureUseCase =
        AccountClosureUseCase()
}
