package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ConfigHolder that ServiceBindings binds (kind 1). */
class ConfigHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> ConfigHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigHolder = ConfigHolder(scope.get())
}
