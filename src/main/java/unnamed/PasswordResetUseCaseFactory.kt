/*
 * Each call returns a new reset use case; this Koin definition reads neither its scope, parameters
 * nor kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PasswordResetUseCase that ServiceBindings binds (kind 1). */
class PasswordResetUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> PasswordResetUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): PasswordResetUseCase =
        PasswordResetUseCase()
}
