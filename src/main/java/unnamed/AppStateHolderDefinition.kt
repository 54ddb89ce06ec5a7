/*
 * Each call builds a new AppStateHolder whose timestamp store is the SessionHolder that Koin
 * resolves from the given scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AppStateHolder that DependencyModule registers. */
class AppStateHolderDefinition : (Scope, ParametersHolder) -> AppStateHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): AppStateHolder =
        AppStateHolder(scope.get())
}
