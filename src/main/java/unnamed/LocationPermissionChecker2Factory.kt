package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LocationPermissionChecker2 that ServiceBindings binds (kind 1) from the app context and the stored permission result. */
class LocationPermissionChecker2Factory(val kind: Int) : (Scope, ParametersHolder) -> LocationPermissionChecker2 {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationPermissionChecker2 = LocationPermissionChecker2(scope.get(), scope.get())
}
