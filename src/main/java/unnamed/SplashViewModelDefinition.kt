/*
 * Builds the splash view model from thirty dependencies, each resolved from the scope.
 */
package unnamed

import com.pelvevan.app.screens.splash.main.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the splash screen's view model (AppModuleDefinitions registers it). */
class SplashViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> SplashViewModel {
    /**
     * Each scope.get() takes its type from the constructor parameter in that position. A parameter
     * added to SplashViewModel needs one more call here, and a type the scope can't resolve throws
     * when the view model is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SplashViewModel = SplashViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(),
    )
}
