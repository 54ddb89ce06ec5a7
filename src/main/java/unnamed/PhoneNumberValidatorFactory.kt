package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the PhoneNumberValidator that ServiceBindings binds from the parameters it is asked with:
 * length, pattern and whether empty input is allowed.
 */
class PhoneNumberValidatorFactory : (Scope, ParametersHolder) -> PhoneNumberValidator {
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneNumberValidator =
        PhoneNumberValidator(params.get<Int>(), params.get<String>(), params.get<Boolean>())
}
