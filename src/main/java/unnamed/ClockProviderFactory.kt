package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ClockProvider that ServiceBindings binds (kind 1). */
class ClockProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> ClockProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): ClockProvider = ClockProvider()
}
