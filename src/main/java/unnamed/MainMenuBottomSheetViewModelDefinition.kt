package unnamed

import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [MainMenuBottomSheetViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class MainMenuBottomSheetViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> MainMenuBottomSheetViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = MainMenuBottomSheetViewModel(scope.get())
}
