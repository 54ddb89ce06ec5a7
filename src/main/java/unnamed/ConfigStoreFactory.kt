package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds the ConfigStore that DependencyModuleInit registers: the quick-login data and its login
 * token in the secured preferences.
 */
class ConfigStoreFactory(val kind: Int) : (Scope, ParametersHolder) -> ConfigStore {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigStore =
        BiometricCredentialStore(scope.androidContext(), scope.get(), scope.get(named(PreferencesType.SECURED)))
}
