package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the multiselect [LoginViewModel] (the e-ID sign-in, registration and
 * signing) in AppModuleDefinitions: the parameters are the login shown, the PIN request (or
 * null), the flow mode and the registration token (or null).
 */
class MultiselectLoginViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = LoginViewModel(
        email = params[0],
        pinRequest = params[1],
        flowMode = params[2],
        registrationToken = params[3],
        registerData = scope.get(),
        accountVerifier = scope.get(),
        personalDataReceiver = scope.get(),
        accountMobileActivator = scope.get(),
        sessionPoller = scope.get(),
        pinSender = scope.get(),
        phoneVerifier = scope.get(),
        remoteFetch = scope.get(),
        bankIdEnabledProvider = scope.get(),
        analytics = scope.get(),
        accountRepository = scope.get(),
        affiliateApi = scope.get(),
        deferredLauncher = scope.get(),
        stateProvider = scope.get(),
        errorKeys = scope.get(),
        accountPinCodeStore = scope.get(),
        stateful = scope.get(),
        brandState = BrandState(),
        popover = scope.get(),
        gamblingContractChecker = AccountStatusChecker(),
        userProvider = scope.get(),
    )
}
