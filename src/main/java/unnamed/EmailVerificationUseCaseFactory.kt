/*
 * Returns a new EmailVerificationUseCase on every call; invoke reads neither the scope, the
 * parameters nor the stored kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the EmailVerificationUseCase that ServiceBindings binds (kind 1). */
class EmailVerificationUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> EmailVerificationUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): EmailVerificationUseCase =
        EmailVerificationUseCase()
}
