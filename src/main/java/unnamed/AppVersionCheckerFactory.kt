package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AppVersionChecker that ServiceBindings binds (kind 2). */
class AppVersionCheckerFactory(val kind: Int) : (Scope, ParametersHolder) -> AppVersionChecker {
    override fun invoke(scope: Scope, params: ParametersHolder): AppVersionChecker =
        AppVersionChecker()
}
