package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the AnalyticsTracker that ServiceBindings binds (kind 2): the device described by
 * DeviceInfoProvider, events sent through the scope's EventSink2.
 */
class AnalyticsTrackerFactory(val kind: Int) : (Scope, ParametersHolder) -> AnalyticsTracker {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTracker =
        AnalyticsTracker(scope.get<DeviceInfoProvider>(), scope.get())
}
