/*
 * Returns a new EmailValidator on every call and reads neither the Koin scope nor the parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the EmailValidator that ServiceBindings binds. */
class EmailValidatorFactory : (Scope, ParametersHolder) -> EmailValidator {
    override fun invoke(scope: Scope, params: ParametersHolder): EmailValidator = EmailValidator()
}
