package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ConfigHolder5 that ServiceBindings binds (kind 2). */
class ConfigHolder5Factory(val kind: Int) : (Scope, ParametersHolder) -> ConfigHolder5 {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigHolder5 = ConfigHolder5(scope.get())
}
