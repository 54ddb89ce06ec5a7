/*
 * A Koin definition function: each invoke ignores the scope and parameters and returns a new
 * BiometricAuthenticator.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BiometricAuthenticator that ServiceBindings binds. */
class BiometricAuthenticatorFactory : (Scope, ParametersHolder) -> BiometricAuthenticator {
    override fun invoke(scope: Scope, params: ParametersHolder): BiometricAuthenticator =
        BiometricAuthenticator()
}
