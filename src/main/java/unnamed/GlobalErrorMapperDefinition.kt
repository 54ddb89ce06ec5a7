package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the GlobalErrorMapper that DiModuleLoader registers: the screens' error messages. */
class GlobalErrorMapperDefinition(val kind: Int) : (Scope, ParametersHolder) -> GlobalErrorMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): GlobalErrorMapper = ErrorMessageResolver()
}
