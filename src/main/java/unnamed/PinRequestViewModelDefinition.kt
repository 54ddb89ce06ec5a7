package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.PinRequestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the registration's PIN step with the screen's code mode and the registration's bundle (AppModuleDefinitions registers it). */
class PinRequestViewModelDefinition(private val kind: Int, private val flags: Byte) : (Scope, ParametersHolder) -> PinRequestViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PinRequestViewModel =
        PinRequestViewModel(params.get(), scope.get(), scope.get())
}
