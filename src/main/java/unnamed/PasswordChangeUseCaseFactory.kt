/*
 * Koin definition function: each call hands back a new use case, with scope, parameters and kind
 * unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PasswordChangeUseCase that ServiceBindings binds (kind 1). */
class PasswordChangeUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> PasswordChangeUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): PasswordChangeUseCase =
        PasswordChangeUseCase()
}
