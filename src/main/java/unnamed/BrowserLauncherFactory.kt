package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the BrowserLauncher that ServiceBindings binds (kind 2). */
class BrowserLauncherFactory(val kind: Int) : (Scope, ParametersHolder) -> BrowserLauncher {
    override fun invoke(scope: Scope, params: ParametersHolder): BrowserLauncher = BrowserLauncher()
}
