/*
 * Ignores its scope and parameters and returns a newly constructed AchievementRepository each time
 * it is invoked.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AchievementRepository that ServiceBindings binds (kind 1). */
class AchievementRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> AchievementRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AchievementRepository =
        AchievementRepository()
}
