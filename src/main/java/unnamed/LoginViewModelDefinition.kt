package unnamed

import com.pelvevan.app.screens.auth.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the login screen's view model (AppModuleDefinitions registers it). */
class LoginViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel = LoginViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(named("IO")), scope.get(), scope.get(), scope.get(), scope.get(),
    )
}
