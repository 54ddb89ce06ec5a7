/*
 * Koin definition function that builds a new repository on every call, reading neither scope,
 * parameters nor kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PaymentMethodRepository that ServiceBindings binds (kind 1). */
class PaymentMethodRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> PaymentMethodRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentMethodRepository =
        PaymentMethodRepository()
}
