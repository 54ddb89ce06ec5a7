package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the AddressFormViewModel that DiModuleLoader registers: the address part of the
 * registration's personal-details step (RegisterPersonalViewModel takes it from the scope).
 */
class AddressFormViewModelDefinition(val kind: Int) : (Scope, ParametersHolder) -> AddressFormViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddressFormViewModel {
        // One lookup serves the search and the pick: the pick is retrieved with the provinces the
        // search kept.
        val lookup = scope.get<KeyedItemLoader>()
        return AddressFormViewModel(scope.get(), lookup, lookup, scope.get())
    }
}
