/*
 * Builds a new SettingsRepository on each call, without dependencies, ignoring the scope, the
 * parameters and kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SettingsRepository that ServiceBindings binds (kind 1). */
class SettingsRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> SettingsRepository {
    /**
     * The repository's constructor takes no arguments, so no dependency is resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsRepository =
        SettingsRepository()
}
