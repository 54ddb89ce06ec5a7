package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AccessibilitySettings that ServiceBindings binds (kind 1). */
class AccessibilitySettingsFactory(val kind: Int) :
    (Scope, ParametersHolder) -> AccessibilitySettings {
    override fun invoke(scope: Scope, params: ParametersHolder): AccessibilitySettings =
        AccessibilitySettings()
}
