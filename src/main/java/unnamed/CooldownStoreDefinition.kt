/*
 * A Koin definition that connects CooldownStore to a PinCooldownStorage over the default
 * preferences.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the CooldownStore that DependencyModule registers. */
class CooldownStoreDefinition : (Scope, ParametersHolder) -> CooldownStore {
    /**
     * The storage is built inline rather than resolved, and it takes the dependency qualified as
     * PreferencesType.DEFAULT.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CooldownStore =
        CooldownStore(PinCooldownStorage(scope.get(named(PreferencesType.DEFAULT))))
}
