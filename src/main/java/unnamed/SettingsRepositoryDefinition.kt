/*
 * Builds a new SettingsRepository on each call. It takes nothing from the scope and ignores the
 * parameters and kind.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SettingsRepository that DependencyModule registers. */
class SettingsRepositoryDefinition(val kind: Int) : (Scope, ParametersHolder) -> SettingsRepository {
    /**
     * The repository's constructor takes no arguments, so no dependency has to be resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsRepository =
        SettingsRepository()
}
