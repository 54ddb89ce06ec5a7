/*
 * A Koin definition function that constructs a LocationPermissionChecker with no constructor
 * arguments, reading nothing from the scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LocationPermissionChecker that ServiceRegistrationModule registers. */
class LocationPermissionCheckerFactory(val kind: Int, val flag: Byte) : (Scope, ParametersHolder) -> LocationPermissionChecker {
    /**
     * Each call returns a new checker.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationPermissionChecker = LocationPermissionChecker()
}
