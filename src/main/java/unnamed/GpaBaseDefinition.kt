package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the GpaBase that DependencyModule registers. */
class GpaBaseDefinition : (Scope, ParametersHolder) -> GpaBase {
    override fun invoke(scope: Scope, params: ParametersHolder): GpaBase =
        GpaBase()
}
