package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.EmailRegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the e-mail registration's view model with the registration's bundle (AppModuleDefinitions registers it). */
class EmailRegisterViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> EmailRegisterViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): EmailRegisterViewModel =
        EmailRegisterViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
