package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SoundSettings that ServiceBindings binds (kind 1). */
class SoundSettingsFactory(val kind: Int) : (Scope, ParametersHolder) -> SoundSettings {
    override fun invoke(scope: Scope, params: ParametersHolder): SoundSettings = SoundSettings()
}
