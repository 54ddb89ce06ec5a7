/*
 * A Koin definition lambda: each call builds a DeviceInfoProvider with its one argument resolved
 * from the scope; kind is not used.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DeviceInfoProvider that DependencyModule registers. */
class DeviceInfoProviderDefinition(val kind: Int) : (Scope, ParametersHolder) -> DeviceInfoProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): DeviceInfoProvider =
        DeviceInfoProvider(scope.get())
}
