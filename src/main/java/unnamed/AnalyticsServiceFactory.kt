package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AnalyticsService that ServiceBindings binds (kind 1). */
class AnalyticsServiceFactory(val kind: Int) : (Scope, ParametersHolder) -> AnalyticsService {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsService =
        AnalyticsService()
}
