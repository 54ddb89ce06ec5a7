/*
 * Koin definition that builds PhoneVerificationViewModel with named arguments.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.PhoneVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [PhoneVerificationViewModel] in AppModuleDefinitions: the screen's FlowMode is parameter 0. */
class PhoneVerificationViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> PhoneVerificationViewModel {
    /**
     * flowMode is the only argument taken from the caller's parameters. The other five are
     * resolved from the scope, each by its parameter's type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PhoneVerificationViewModel(
        flowMode = params.get(),
        dokobitRepository = scope.get(),
        config = scope.get(),
        registerData = scope.get(),
        phoneVerifier = scope.get(),
        navigator = scope.get(),
    )
}
