/*
 * Koin definition returning a new repository per call; scope, parameters and kind are all left
 * unread.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the OnboardingRepository that ServiceBindings binds (kind 1). */
class OnboardingRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> OnboardingRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingRepository =
        OnboardingRepository()
}
