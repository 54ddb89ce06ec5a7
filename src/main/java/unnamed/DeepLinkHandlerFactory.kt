package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DeepLinkHandler that ServiceBindings binds (kind 2). */
class DeepLinkHandlerFactory(val kind: Int) : (Scope, ParametersHolder) -> DeepLinkHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkHandler = DeepLinkHandler()
}
