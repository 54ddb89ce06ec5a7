package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ConfigHolder3 that ServiceBindings binds (kind 1). */
class ConfigHolder3Factory(val kind: Int) : (Scope, ParametersHolder) -> ConfigHolder3 {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigHolder3 = ConfigHolder3()
}
