package unnamed

import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [BonusManagementViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class BonusManagementViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> BonusManagementViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = BonusManagementViewModel(scope.get(), scope.get())
}
