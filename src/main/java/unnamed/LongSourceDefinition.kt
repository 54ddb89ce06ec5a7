/*
 * Each LongSource request gets a new LoginTimeStore, which keeps the last login time under its own
 * key in the default-named preferences.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the LongSource that DependencyModule registers. */
class LongSourceDefinition : (Scope, ParametersHolder) -> LongSource {
    override fun invoke(scope: Scope, params: ParametersHolder): LongSource =
        LoginTimeStore(scope.get(), scope.get(named(PreferencesType.DEFAULT)))
}
