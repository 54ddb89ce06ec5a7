package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [LocationPermissionViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class LocationPermissionViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> LocationPermissionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationPermissionViewModel()
}
