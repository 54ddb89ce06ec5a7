package unnamed

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [BalanceOverviewViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class BalanceOverviewViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> BalanceOverviewViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = BalanceOverviewViewModel(scope.get(), scope.get(), scope.get())
}
