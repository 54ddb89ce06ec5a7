package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the WebUrlBuilder that ServiceBindings binds (kind 2). */
class WebUrlBuilderFactory(val kind: Int) : (Scope, ParametersHolder) -> WebUrlBuilder {
    override fun invoke(scope: Scope, params: ParametersHolder): WebUrlBuilder = WebUrlBuilder()
}
