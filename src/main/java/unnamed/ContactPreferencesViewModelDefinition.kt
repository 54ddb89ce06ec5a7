package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [ContactPreferencesViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class ContactPreferencesViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> ContactPreferencesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ContactPreferencesViewModel()
}
