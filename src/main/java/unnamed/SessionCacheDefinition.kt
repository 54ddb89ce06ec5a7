/*
 * Koin definition that backs SessionCache with a SessionStartStore.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the SessionCache that DependencyModule registers. */
class SessionCacheDefinition : (Scope, ParametersHolder) -> SessionCache {
    /**
     * The second argument resolves under the named(PreferencesType.DEFAULT) qualifier and the
     * first without one, so both need matching definitions.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SessionCache =
        SessionStartStore(scope.get(), scope.get(named(PreferencesType.DEFAULT)))
}
