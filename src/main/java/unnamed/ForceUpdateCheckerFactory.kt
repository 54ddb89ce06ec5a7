/*
 * Koin definition that builds a ForceUpdateChecker, which needs no dependencies, so the scope and
 * parameters are not read.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ForceUpdateChecker that ServiceBindings binds (kind 1). */
class ForceUpdateCheckerFactory(val kind: Int) : (Scope, ParametersHolder) -> ForceUpdateChecker {
    override fun invoke(scope: Scope, params: ParametersHolder): ForceUpdateChecker =
        ForceUpdateChecker()
}
