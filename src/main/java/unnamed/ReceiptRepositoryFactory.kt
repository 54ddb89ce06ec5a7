/*
 * Takes no constructor arguments; each invoke ignores scope and parameters and returns a new
 * ReceiptRepository.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ReceiptRepository that ServiceBindings binds. */
class ReceiptRepositoryFactory : (Scope, ParametersHolder) -> ReceiptRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ReceiptRepository =
        ReceiptRepository()
}
