package unnamed

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.ResponsibleGamingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of the main menu's [ResponsibleGamingViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class MainMenuResponsibleGamingViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> ResponsibleGamingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ResponsibleGamingViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
