package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the ConfigHolder4 that ServiceBindings binds (kind 1), around the scope's
 * AccountRepository.
 */
class ConfigHolder4Factory(val kind: Int) : (Scope, ParametersHolder) -> ConfigHolder4 {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigHolder4 =
        ConfigHolder4(scope.get())
}
