package unnamed

import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [BonusHistoryViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class BonusHistoryViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> BonusHistoryViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = BonusHistoryViewModel(scope.get())
}
