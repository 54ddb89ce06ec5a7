/*
 * Builds a RegistrationRepository over the AuthDataSource it gets from the Koin scope, ignoring
 * its parameters and kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RegistrationRepository that ServiceBindings binds (kind 1). */
class RegistrationRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> RegistrationRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): RegistrationRepository =
        RegistrationRepository(scope.get())
}
