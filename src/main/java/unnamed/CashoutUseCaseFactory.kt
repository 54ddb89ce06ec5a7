package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CashoutUseCase that ServiceBindings binds (kind 1). */
class CashoutUseCaseFactory(val kind: Int) : (Scope, ParametersHolder) -> CashoutUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CashoutUseCase = CashoutUseCase()
}
