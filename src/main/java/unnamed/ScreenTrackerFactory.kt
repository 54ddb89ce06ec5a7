package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ScreenTracker that ServiceBindings binds (kind 2). */
class ScreenTrackerFactory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> ScreenTracker {
    override fun invoke(scope: Scope, params: ParametersHolder): ScreenTracker = ScreenTracker()
}
