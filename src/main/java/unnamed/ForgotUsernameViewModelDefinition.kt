package unnamed

import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the forgot-username screen's view model with the e-mail it opens with, if any (AppModuleDefinitions registers it). */
class ForgotUsernameViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> ForgotUsernameViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ForgotUsernameViewModel =
        ForgotUsernameViewModel(params.getOrNull(), scope.get(), scope.get())
}
