package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the SettingsHolder2 that ServiceBindings binds (kind 1), around the scope's
 * AccountRepository.
 */
class SettingsHolder2Factory(val kind: Int) : (Scope, ParametersHolder) -> SettingsHolder2 {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsHolder2 =
        SettingsHolder2(scope.get())
}
