package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PermissionChecker that ServiceBindings binds (kind 2) on the app context. */
class PermissionCheckerFactory(val kind: Int) : (Scope, ParametersHolder) -> PermissionChecker {
    override fun invoke(scope: Scope, params: ParametersHolder): PermissionChecker = PermissionChecker(scope.get())
}
