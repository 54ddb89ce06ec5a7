/*
 * Serves LongRepository as a LastSeenStore, so last-seen times are kept in the preferences
 * registered under the default name.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the LongRepository that DependencyModule registers. */
class LongRepositoryDefinition(val kind: Int) : (Scope, ParametersHolder) -> LongRepository {
    /**
     * The second lookup is qualified, so it picks that default-named preferences file.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LongRepository =
        LastSeenStore(scope.get(), scope.get(named(PreferencesType.DEFAULT)))
}
