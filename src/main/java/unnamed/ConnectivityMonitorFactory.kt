/*
 * Koin factory whose invoke builds a fresh ConnectivityMonitor each time, using neither the scope
 * nor the parameters; kind is only stored.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ConnectivityMonitor that ServiceBindings binds (kind 2). */
class ConnectivityMonitorFactory(val kind: Int) : (Scope, ParametersHolder) -> ConnectivityMonitor {
    override fun invoke(scope: Scope, params: ParametersHolder): ConnectivityMonitor =
        ConnectivityMonitor()
}
