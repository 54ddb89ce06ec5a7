package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DisableAccountUseCase that ServiceBindings binds (kind 1) from the scope's DisableAccountService and AccountRepository. */
class DisableAccountUseCaseFactory(val kind: Int) : (Scope, ParametersHolder) -> DisableAccountUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): DisableAccountUseCase = DisableAccountUseCase(scope.get(), scope.get())
}
