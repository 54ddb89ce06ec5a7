package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.communications.CommunicationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [CommunicationsViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class CommunicationsDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> CommunicationsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = CommunicationsViewModel(scope.get(), scope.get())
}
