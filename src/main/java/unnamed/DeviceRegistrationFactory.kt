/*
 * A Koin definition lambda that returns a new DeviceRegistration on each call; the scope, the
 * parameters and kind play no part.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DeviceRegistration that ServiceBindings binds (kind 1). */
class DeviceRegistrationFactory(val kind: Int) : (Scope, ParametersHolder) -> DeviceRegistration {
    override fun invoke(scope: Scope, params: ParametersHolder): DeviceRegistration =
        DeviceRegistration()
}
