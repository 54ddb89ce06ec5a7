/*
 * Answers each LongSlot request with a new RealityCheckPreferences over an object resolved from
 * the scope and the default-named preferences.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the LongSlot that DependencyModule registers. */
class LongSlotDefinition : (Scope, ParametersHolder) -> LongSlot {
    override fun invoke(scope: Scope, params: ParametersHolder): LongSlot =
        RealityCheckPreferences(scope.get(), scope.get(named(PreferencesType.DEFAULT)))
}
