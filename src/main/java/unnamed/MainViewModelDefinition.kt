package unnamed

import com.pelvevan.app.screens.mainmenu.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [MainViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class MainViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> MainViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = MainViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
    )
}
