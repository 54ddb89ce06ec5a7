/*
 * Builds a PinPreferencesStore as the BooleanStateSource; its second argument is the dependency
 * Koin holds under the DEFAULT preferences qualifier.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the BooleanStateSource that DependencyModule registers. */
class BooleanStateSourceDefinition : (Scope, ParametersHolder) -> BooleanStateSource {
    override fun invoke(scope: Scope, params: ParametersHolder): BooleanStateSource =
        PinPreferencesStore(scope.get(), scope.get(named(PreferencesType.DEFAULT)))
}
