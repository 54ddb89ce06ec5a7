/*
 * Each LongValueHolder request gets a new LastSyncTimeStore, which keeps the sync time in the
 * default-named preferences, so it outlasts an app restart until cleared.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the LongValueHolder that DependencyModule registers. */
class LongValueHolderDefinition(val kind: Int) : (Scope, ParametersHolder) -> LongValueHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): LongValueHolder =
        LastSyncTimeStore(scope.get(), scope.get(named(PreferencesType.DEFAULT)))
}
