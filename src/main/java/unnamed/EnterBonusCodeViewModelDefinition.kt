package unnamed

import com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.EnterBonusCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [EnterBonusCodeViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class EnterBonusCodeViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> EnterBonusCodeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = EnterBonusCodeViewModel(scope.get())
}
