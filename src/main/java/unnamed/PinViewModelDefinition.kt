/*
 * Koin definition that builds PinViewModel. The view state comes from the caller's parameters, and
 * the sixteen other dependencies are each resolved from the scope by their parameter's type.
 */
package unnamed

import com.pelvevan.app.screens.pin.PinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [PinViewModel] in AppModuleDefinitions: the screen's PinViewState is parameter 0. */
class PinViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> PinViewModel {
    /**
     * Named arguments bind each scope lookup to its own constructor parameter, so the order of
     * these lines does not change which dependency goes where.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PinViewModel(
        navigator = scope.get(),
        lockoutClock = scope.get(),
        pinService = scope.get(),
        state = params.get(),
        prefs = scope.get(),
        biometricStorage = scope.get(),
        biometricAuth = scope.get(),
        pinPolicy = scope.get(),
        analytics = scope.get(),
        dialogController = scope.get(),
        sessionManager = scope.get(),
        userIdProvider = scope.get(),
        keepScreenOn = scope.get(),
        cooldownWaiter = scope.get(),
        biometricUnlocker = scope.get(),
        lockoutScheduler = scope.get(),
        statusSource = scope.get(),
    )
}
