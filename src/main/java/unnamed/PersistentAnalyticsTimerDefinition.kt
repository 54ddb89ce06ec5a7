/*
 * Koin definition function that ignores its scope and parameters and returns a fresh
 * PersistentAnalyticsTimer on every invocation.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PersistentAnalyticsTimer that DiModuleLoader registers. */
class PersistentAnalyticsTimerDefinition(val kind: Int) : (Scope, ParametersHolder) -> PersistentAnalyticsTimer {
    override fun invoke(scope: Scope, params: ParametersHolder): PersistentAnalyticsTimer = PersistentAnalyticsTimer()
}
