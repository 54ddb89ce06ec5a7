package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.RegisterPersonalInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the registration's personal-info step's view model (AppModuleDefinitions registers it):
 * the registration's bundle, the brand's features, the sign-in data holder, the personal-code
 * check and the registration's submission.
 */
class RegisterPersonalInfoViewModelDefinition(private val kind: Int = 0) : (Scope, ParametersHolder) -> RegisterPersonalInfoViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterPersonalInfoViewModel =
        RegisterPersonalInfoViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
