/*
 * Ignores its scope and parameters and builds a new AnalyticsTracker2 that needs no dependencies.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AnalyticsTracker2 that DependencyModule registers. */
class AnalyticsTracker2Definition : (Scope, ParametersHolder) -> AnalyticsTracker2 {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTracker2 =
        AnalyticsTracker2()
}
