package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the LocationProvider that ServiceBindings binds (kind 2) from the application context and
 * the scope's LocationManager.
 */
class LocationProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> LocationProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationProvider =
        LocationProvider(scope.get(), scope.get())
}
