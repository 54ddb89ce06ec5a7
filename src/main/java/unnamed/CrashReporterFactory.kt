package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CrashReporter that ServiceBindings binds (kind 1). */
class CrashReporterFactory(val kind: Int) : (Scope, ParametersHolder) -> CrashReporter {
    override fun invoke(scope: Scope, params: ParametersHolder): CrashReporter = CrashReporter()
}
