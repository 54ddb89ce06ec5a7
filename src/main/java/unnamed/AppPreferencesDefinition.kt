/*
 * Ignores the scope and the parameters. Each call returns a new AppPreferences built with no
 * arguments.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AppPreferences that DependencyModule registers. */
class AppPreferencesDefinition : (Scope, ParametersHolder) -> AppPreferences {
    override fun invoke(scope: Scope, params: ParametersHolder): AppPreferences =
        AppPreferences()
}
