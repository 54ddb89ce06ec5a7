package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DepositUseCase that ServiceBindings binds (kind 1). */
class DepositUseCaseFactory(val kind: Int) : (Scope, ParametersHolder) -> DepositUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): DepositUseCase = DepositUseCase()
}
