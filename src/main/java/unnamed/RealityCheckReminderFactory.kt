/*
 * Each invoke yields a separate new RealityCheckReminder; scope, parameters and kind play no part
 * in it.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RealityCheckReminder that ServiceBindings binds (kind 2). */
class RealityCheckReminderFactory(val kind: Int) :
    (Scope, ParametersHolder) -> RealityCheckReminder {
    override fun invoke(scope: Scope, params: ParametersHolder): RealityCheckReminder =
        RealityCheckReminder()
}
