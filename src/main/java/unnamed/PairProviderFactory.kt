package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the AppConfig bound in ServiceBindings: the brand configuration this build ships,
 * [LithuaniaAppConfig], which takes nothing from the scope.
 */
class PairProviderFactory : (Scope, ParametersHolder) -> AppConfig {
    override fun invoke(scope: Scope, params: ParametersHolder): AppConfig = LithuaniaAppConfig()
}
