package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the WithdrawalUseCase that ServiceBindings binds (kind 1). */
class WithdrawalUseCaseFactory(val kind: Int) : (Scope, ParametersHolder) -> WithdrawalUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): WithdrawalUseCase =
        WithdrawalUseCase()
}
