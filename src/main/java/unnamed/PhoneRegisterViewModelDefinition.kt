package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.PhoneRegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the phone registration's view model with the screen's code mode and the registration's bundle (AppModuleDefinitions registers it). */
class PhoneRegisterViewModelDefinition(private val kind: Int, private val flags: Byte) : (Scope, ParametersHolder) -> PhoneRegisterViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneRegisterViewModel =
        PhoneRegisterViewModel(params.get(), scope.get(), scope.get(), scope.get())
}
