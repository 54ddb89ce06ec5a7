package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the AddressFormViewModel that DiModuleLoader registers: the address part of the
 * registration's personal-details step (RegisterPersonalViewModel takes it from the scope).
 */
class AddressFormViewModelDefinition(val kind: Int) : (Scope, ParametersHolder) -> AddressFormViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddressFormViewModel =
        AddressFormViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
