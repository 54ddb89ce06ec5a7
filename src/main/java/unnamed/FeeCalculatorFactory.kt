package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FeeCalculator that ServiceBindings binds. */
class FeeCalculatorFactory : (Scope, ParametersHolder) -> FeeCalculator {
    override fun invoke(scope: Scope, params: ParametersHolder): FeeCalculator = FeeCalculator()
}
