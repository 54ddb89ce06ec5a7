package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DeviceInfoProvider that ServiceBindings binds (kind 1) on the application context. */
class DeviceInfoProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> DeviceInfoProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): DeviceInfoProvider =
        DeviceInfoProvider(scope.get())
}
