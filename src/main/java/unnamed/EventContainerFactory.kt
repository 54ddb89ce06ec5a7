/*
 * Wires the connection state as an EventDispatcher over the system ConnectivityManager, plus one
 * more dependency resolved from the scope.
 */
package unnamed

import android.net.ConnectivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the EventContainer (the connection state) that DependencyModuleInit registers. */
class EventContainerFactory(val kind: Int) : (Scope, ParametersHolder) -> EventContainer {
    /**
     * androidContext() needs Koin to have been started with an Android context, otherwise this
     * call throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EventContainer = EventDispatcher(
        scope.androidContext().getSystemService(ConnectivityManager::class.java),
        scope.get(),
    )
}
