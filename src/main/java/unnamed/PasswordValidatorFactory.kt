package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the PasswordValidator that ServiceBindings binds (kind 1): the registration form's
 * length pattern and the password policy's default requirements.
 */
class PasswordValidatorFactory(val kind: Int) : (Scope, ParametersHolder) -> PasswordValidator {
    override fun invoke(scope: Scope, params: ParametersHolder): PasswordValidator =
        PasswordValidator(".{10,127}", object : PasswordPolicy {}.getRequirements())
}
