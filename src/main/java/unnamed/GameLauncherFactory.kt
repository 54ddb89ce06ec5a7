package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the GameLauncher that ServiceBindings binds (kind 1): demo or real play and the token from the parameters, the betting API from the scope. */
class GameLauncherFactory(val kind: Int) : (Scope, ParametersHolder) -> GameLauncher {
    override fun invoke(scope: Scope, params: ParametersHolder): GameLauncher =
        GameLauncher(params.get(), params.get(), AuthRepository2(scope.get()))
}
