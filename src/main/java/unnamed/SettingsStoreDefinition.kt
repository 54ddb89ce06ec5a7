/*
 * Wraps the scope's SharedPreferences, registered under the PreferencesType.DEFAULT qualifier, in
 * a LocalStorage as the SettingsStore.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the SettingsStore that DependencyModule registers. */
class SettingsStoreDefinition(val kind: Int) : (Scope, ParametersHolder) -> SettingsStore {
    /**
     * If no preferences are registered under that qualifier, Koin throws when the store is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsStore =
        LocalStorage(scope.get(named(PreferencesType.DEFAULT)))
}
