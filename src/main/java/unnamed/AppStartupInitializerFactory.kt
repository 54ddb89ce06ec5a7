/*
 * Ignores the scope, the parameters and its kind value. Each call returns a new
 * AppStartupInitializer built with no arguments.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AppStartupInitializer that ServiceBindings binds (kind 1). */
class AppStartupInitializerFactory(val kind: Int) :
    (Scope, ParametersHolder) -> AppStartupInitializer {
    override fun invoke(scope: Scope, params: ParametersHolder): AppStartupInitializer =
        AppStartupInitializer()
}
