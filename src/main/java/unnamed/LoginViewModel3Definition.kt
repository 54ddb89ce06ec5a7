/*
 * Creates a LoginViewModel3 each time it is invoked, with all six collaborators resolved from the
 * calling scope; the passed parameters are not used.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [LoginViewModel3] in AppModuleDefinitions; [kind] 0 is its only variant. */
class LoginViewModel3Definition(val kind: Int = 0) : (Scope, ParametersHolder) -> LoginViewModel3 {
    /**
     * Named arguments keep each resolved object in its own constructor slot.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LoginViewModel3(
        keyValueStore = scope.get(),
        ageVerifier = scope.get(),
        configProvider = scope.get(),
        remoteFetch = scope.get(),
        analyticsLogger = scope.get(),
        deferredLauncher = scope.get(),
    )
}
