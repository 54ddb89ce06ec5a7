package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LimitCalculator that ServiceBindings binds (kind 2). */
class LimitCalculatorFactory(val kind: Int) : (Scope, ParametersHolder) -> LimitCalculator {
    override fun invoke(scope: Scope, params: ParametersHolder): LimitCalculator = LimitCalculator()
}
