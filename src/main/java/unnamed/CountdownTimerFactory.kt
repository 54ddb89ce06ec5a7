package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CountdownTimer that ServiceBindings binds (kind 2). */
class CountdownTimerFactory(val kind: Int) : (Scope, ParametersHolder) -> CountdownTimer {
    override fun invoke(scope: Scope, params: ParametersHolder): CountdownTimer = CountdownTimer()
}
