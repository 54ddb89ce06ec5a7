package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the NavigationRouter that ServiceBindings binds (kind 2). */
class NavigationRouterFactory(val kind: Int) : (Scope, ParametersHolder) -> NavigationRouter {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationRouter =
        NavigationRouter()
}
