package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the InactivityTracker that ServiceBindings binds (kind 1). */
class InactivityTrackerFactory(val kind: Int) : (Scope, ParametersHolder) -> InactivityTracker {
    override fun invoke(scope: Scope, params: ParametersHolder): InactivityTracker =
        InactivityTracker()
}
