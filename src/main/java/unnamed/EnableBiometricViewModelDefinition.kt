/*
 * Assembles the biometric-enable view model: only the login data comes from the parameters passed
 * when it is requested, and the eleven other collaborators are each resolved from the scope by the
 * type the constructor declares.
 */
package unnamed

import com.pelvevan.app.screens.auth.enablebiometric.EnableBiometricViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [EnableBiometricViewModel] in AppModuleDefinitions: the login data to protect is parameter 0. */
class EnableBiometricViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> EnableBiometricViewModel {
    /**
     * params.get() draws the login data from the request's parameters, so the caller has to supply
     * it when asking for this view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = EnableBiometricViewModel(
        loginData = params.get(),
        authStore = scope.get(),
        biometricManager = scope.get(),
        biometricEncryptor = scope.get(),
        analytics = scope.get(),
        preferences = scope.get(),
        logger = scope.get(),
        resourceProvider = scope.get(),
        cryptoDispatcher = scope.get(),
        progressController = scope.get(),
        titleSetter = scope.get(),
        setupHandler = scope.get(),
    )
}
