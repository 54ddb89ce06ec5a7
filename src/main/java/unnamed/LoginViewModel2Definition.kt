/*
 * Creates a LoginViewModel2 each time it is invoked, resolving its collaborators from the calling
 * scope; the passed parameters are not used.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [LoginViewModel2] (the password sign-in) in AppModuleDefinitions; [kind] 0 is its only variant. */
class LoginViewModel2Definition(val kind: Int = 0) : (Scope, ParametersHolder) -> LoginViewModel2 {
    /**
     * Only the account status check is not resolved: each view model gets a new
     * AccountStatusChecker of its own.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LoginViewModel2(
        loginUseCase = scope.get(),
        remoteFetch = scope.get(),
        settings = scope.get(),
        sessionRepository = scope.get(),
        analytics = scope.get(),
        contractLoader = scope.get(),
        accountStatusProvider = AccountStatusChecker(),
        sessionManager = scope.get(),
        deferredLauncher = scope.get(),
    )
}
