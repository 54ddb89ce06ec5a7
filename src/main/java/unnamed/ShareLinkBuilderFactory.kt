package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ShareLinkBuilder that ServiceBindings binds (kind 1). */
class ShareLinkBuilderFactory(val kind: Int) : (Scope, ParametersHolder) -> ShareLinkBuilder {
    override fun invoke(scope: Scope, params: ParametersHolder): ShareLinkBuilder =
        ShareLinkBuilder()
}
