/*
 * Each invoke ignores the scope, the parameters and kind, and returns a new
 * BonusActivationUseCase; kind plays no part in what is built.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BonusActivationUseCase that ServiceBindings binds (kind 1). */
class BonusActivationUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> BonusActivationUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): BonusActivationUseCase =
        BonusActivationUseCase()
}
