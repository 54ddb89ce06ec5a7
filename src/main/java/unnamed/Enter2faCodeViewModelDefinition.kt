/*
 * Builds the two-factor code view model on each invocation, with the screen's params taken from
 * the request's parameters and its seventeen other collaborators from the Koin scope.
 */
package unnamed

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [Enter2faCodeViewModel] in AppModuleDefinitions: the screen's Params is parameter 0. */
internal class Enter2faCodeViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> Enter2faCodeViewModel {
    /**
     * Each scope.get() resolves by the declared type of its constructor argument, so adding or
     * retyping an argument needs a matching binding in the graph, or building this screen fails at
     * runtime.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = Enter2faCodeViewModel(
        params = params.get(),
        loginUseCase = scope.get(),
        twoFactorValidator = scope.get(),
        passwordChecker = scope.get(),
        registrationActivator = scope.get(),
        accountRepository = scope.get(),
        sessionStore = scope.get(),
        analyticsEvents = scope.get(),
        featureFlags = scope.get(),
        termsAcceptor = scope.get(),
        settingsRepository = scope.get(),
        contractStore = scope.get(),
        configRepository = scope.get(),
        router = scope.get(),
        contractRepository = scope.get(),
        contractSettings = scope.get(),
        loginStateHolder = scope.get(),
        registrationStore = scope.get(),
    )
}
