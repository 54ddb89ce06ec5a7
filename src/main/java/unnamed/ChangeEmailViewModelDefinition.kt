package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeemail.ChangeEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [ChangeEmailViewModel] in AppModuleDefinitions: the screen's address and its valid-to time are its parameters (ChangeEmailParameters). */
class ChangeEmailViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> ChangeEmailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ChangeEmailViewModel(params.get<String>(), params.get<Long>(), scope.get(), scope.get())
}
