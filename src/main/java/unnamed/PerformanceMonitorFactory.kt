/*
 * Koin definition function that ignores its scope and parameters and returns a fresh
 * PerformanceMonitor each time it is invoked.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PerformanceMonitor that ServiceBindings binds (kind 1). */
class PerformanceMonitorFactory(val kind: Int) : (Scope, ParametersHolder) -> PerformanceMonitor {
    override fun invoke(scope: Scope, params: ParametersHolder): PerformanceMonitor =
        PerformanceMonitor()
}
