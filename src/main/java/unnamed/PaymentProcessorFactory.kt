package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PaymentProcessor that ServiceBindings binds (kind 0), from the scope's Repository. */
class PaymentProcessorFactory(val kind: Int) : (Scope, ParametersHolder) -> PaymentProcessor {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentProcessor =
        PaymentProcessor(scope.get())
}
