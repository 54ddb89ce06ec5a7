package unnamed

import com.pelvevan.app.screens.mainmenu.main.bonus.MyBonusMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [MyBonusMenuViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class MyBonusMenuViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> MyBonusMenuViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = MyBonusMenuViewModel()
}
