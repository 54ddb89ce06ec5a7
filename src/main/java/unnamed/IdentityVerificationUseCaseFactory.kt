/*
 * A Koin definition function whose invoke builds a fresh IdentityVerificationUseCase, reading
 * nothing from its scope or parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the IdentityVerificationUseCase that ServiceBindings binds (kind 1). */
class IdentityVerificationUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> IdentityVerificationUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): IdentityVerificationUseCase =
        IdentityVerificationUseCase()
}
