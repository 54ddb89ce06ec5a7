/*
 * Koin factory whose invoke ignores scope, parameters and kind and returns a new empty
 * PromoCodeValidator on every call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PromoCodeValidator that ServiceBindings binds (kind 1). */
class PromoCodeValidatorFactory(val kind: Int) : (Scope, ParametersHolder) -> PromoCodeValidator {
    override fun invoke(scope: Scope, params: ParametersHolder): PromoCodeValidator =
        PromoCodeValidator()
}
