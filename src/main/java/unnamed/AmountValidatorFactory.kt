package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the AmountValidator that ServiceBindings binds (kind 1), from the scope's
 * AmountRepository.
 */
class AmountValidatorFactory(val kind: Int) : (Scope, ParametersHolder) -> AmountValidator {
    override fun invoke(scope: Scope, params: ParametersHolder): AmountValidator =
        AmountValidator(scope.get())
}
