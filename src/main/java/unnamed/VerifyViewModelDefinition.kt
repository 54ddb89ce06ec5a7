/*
 * Koin definition that builds VerifyViewModel: the registration id comes from the caller's
 * parameters, and all other dependencies come from the scope by type.
 */
package unnamed

import com.pelvevan.app.screens.auth.verify.VerifyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [VerifyViewModel] in AppModuleDefinitions: the registration id is parameter 0. */
class VerifyViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> VerifyViewModel {
    /**
     * Callers must pass the registration id when they resolve the view model; without it,
     * params.get() fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = VerifyViewModel(
        dokobitRepository = scope.get(),
        smartIdRepository = scope.get(),
        mobileIdRepository = scope.get(),
        cameraPermissions = scope.get(),
        microphonePermissions = scope.get(),
        registrationId = params.get(),
        accountRepository = scope.get(),
    )
}
