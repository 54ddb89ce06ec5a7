package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ErrorMapper that DiModuleLoader registers: the app's error messages. */
class ErrorMapperDefinition(val kind: Int) : (Scope, ParametersHolder) -> ErrorMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): ErrorMapper = AppErrorMessageMapper()
}
