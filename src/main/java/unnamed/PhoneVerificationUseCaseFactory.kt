/*
 * Koin definition function that ignores its scope and parameters and returns a new
 * PhoneVerificationUseCase each time it is invoked.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PhoneVerificationUseCase that ServiceBindings binds (kind 1). */
class PhoneVerificationUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> PhoneVerificationUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneVerificationUseCase =
        PhoneVerificationUseCase()
}
