package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TaxCalculator that ServiceBindings binds (kind 1). */
class TaxCalculatorFactory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> TaxCalculator {
    override fun invoke(scope: Scope, params: ParametersHolder): TaxCalculator = TaxCalculator()
}
