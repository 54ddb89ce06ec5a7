package unnamed

import com.pelvevan.app.screens.auth.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the login screen's view model (AppModuleDefinitions registers it), with a scope of its own:
 * the view model cancels its scope's jobs, which on the app's IO scope ended the live socket's and others' work.
 */
class LoginViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel = LoginViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), AppCoroutineScope(0), scope.get(), scope.get(), scope.get(), scope.get(),
    )
}
