package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BadgeCounter that ServiceBindings binds (kind 2). */
class BadgeCounterFactory(val kind: Int) : (Scope, ParametersHolder) -> BadgeCounter {
    override fun invoke(scope: Scope, params: ParametersHolder): BadgeCounter = BadgeCounter()
}
