/*
 * Koin definition that makes a MaintenanceChecker without reading its scope or its parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the MaintenanceChecker that ServiceBindings binds (kind 2). */
class MaintenanceCheckerFactory(val kind: Int) : (Scope, ParametersHolder) -> MaintenanceChecker {
    /**
     * Each call returns a new instance; kind is not read here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MaintenanceChecker =
        MaintenanceChecker()
}
