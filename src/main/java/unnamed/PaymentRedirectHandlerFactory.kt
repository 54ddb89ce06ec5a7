/*
 * Each invocation creates a new handler; this Koin definition uses neither the scope, the
 * parameters nor its kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PaymentRedirectHandler that ServiceBindings binds (kind 1). */
class PaymentRedirectHandlerFactory(val kind: Int) :
    (Scope, ParametersHolder) -> PaymentRedirectHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentRedirectHandler =
        PaymentRedirectHandler()
}
