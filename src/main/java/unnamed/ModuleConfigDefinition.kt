/*
 * Koin definition that makes a ModuleConfig, reading neither scope nor parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ModuleConfig that DependencyModule registers. */
class ModuleConfigDefinition : (Scope, ParametersHolder) -> ModuleConfig {
    /**
     * Each call returns a new ModuleConfig.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ModuleConfig =
        ModuleConfig()
}
