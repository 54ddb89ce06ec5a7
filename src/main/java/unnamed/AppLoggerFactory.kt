package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AppLogger that ServiceBindings binds (kind 1). */
class AppLoggerFactory(val kind: Int) : (Scope, ParametersHolder) -> AppLogger {
    override fun invoke(scope: Scope, params: ParametersHolder): AppLogger = AppLogger()
}
