package unnamed

import com.pelvevan.app.screens.mainmenu.main.welcome.WelcomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [WelcomeViewModel] in AppModuleDefinitions: the screen's returning-user flag is its parameter (as DependencyFactory7's first case). */
class WelcomeViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> WelcomeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        WelcomeViewModel(scope.get(), scope.get(), scope.get<ToggleListener>(), scope.get(), params.get<Boolean>())
}
