/*
 * Gives back a fresh FeatureFlagRepository each time it runs, using none of the scope, the
 * parameters or kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FeatureFlagRepository that ServiceBindings binds (kind 2). */
class FeatureFlagRepositoryFactory(val kind: Int) :
    (Scope, ParametersHolder) -> FeatureFlagRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FeatureFlagRepository =
        FeatureFlagRepository()
}
