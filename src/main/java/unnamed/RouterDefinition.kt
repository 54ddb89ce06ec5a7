package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Router that DiModuleLoader registers and the screens inject. */
class RouterDefinition(val kind: Int) : (Scope, ParametersHolder) -> Router {
    override fun invoke(scope: Scope, params: ParametersHolder): Router = NavigationRouter()
}
