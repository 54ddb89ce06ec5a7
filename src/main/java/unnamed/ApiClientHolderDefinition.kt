package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ApiClientHolder that DiModuleLoader registers, through ContextCombiner's kind 0. */
class ApiClientHolderDefinition(val kind: Int) : (Scope, ParametersHolder) -> ApiClientHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiClientHolder =
        ContextCombiner(kind).invoke(scope, params) as ApiClientHolder
}
