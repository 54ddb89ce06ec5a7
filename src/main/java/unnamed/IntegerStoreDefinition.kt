/*
 * A Koin definition that answers an IntegerStore request with a LocationPermissionStore built over
 * the scope's dependency named PreferencesType.DEFAULT.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the IntegerStore that DependencyModule registers. */
class IntegerStoreDefinition : (Scope, ParametersHolder) -> IntegerStore {
    override fun invoke(scope: Scope, params: ParametersHolder): IntegerStore =
        LocationPermissionStore(scope.get(named(PreferencesType.DEFAULT)))
}
