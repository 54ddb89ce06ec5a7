package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DisplaySettings that ServiceBindings binds (kind 1). */
class DisplaySettingsFactory(val kind: Int) : (Scope, ParametersHolder) -> DisplaySettings {
    override fun invoke(scope: Scope, params: ParametersHolder): DisplaySettings = DisplaySettings()
}
