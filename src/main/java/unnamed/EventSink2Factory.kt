package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the EventSink2 that ServiceBindings binds next to AnalyticsTracker: the screens' events go
 * to the Firebase tracker, named by the scope's EventMapper; a new push token also to AppsFlyer's tracker.
 */
class EventSink2Factory(val kind: Int) : (Scope, ParametersHolder) -> EventSink2 {
    override fun invoke(scope: Scope, params: ParametersHolder): EventSink2 =
        EventSink2(listOf(FirebaseAnalyticsTracker(scope.get())), scope.get<AppsFlyerTracker>())
}
