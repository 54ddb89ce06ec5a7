package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds the PinCooldownTimer that ServiceBindings binds (kind 1) on the default preferences,
 * where PinCooldownStorage keeps the cooldown.
 */
class PinCooldownTimerFactory(val kind: Int) : (Scope, ParametersHolder) -> PinCooldownTimer {
    override fun invoke(scope: Scope, params: ParametersHolder): PinCooldownTimer =
        PinCooldownTimer(scope.get(named(PreferencesType.DEFAULT)))
}
