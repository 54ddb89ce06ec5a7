/*
 * Each call ignores the scope and parameters and returns a new AnalyticsTracker3 built without
 * dependencies.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AnalyticsTracker3 that DependencyModule registers. */
class AnalyticsTracker3Definition(val kind: Int) : (Scope, ParametersHolder) -> AnalyticsTracker3 {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTracker3 =
        AnalyticsTracker3()
}
