package unnamed

import com.pelvevan.app.screens.mainmenu.main.blocked.deposits.DepositsBlockedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [DepositsBlockedViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class DepositsBlockedViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> DepositsBlockedViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = DepositsBlockedViewModel()
}
