package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the JackpotRepository that ServiceBindings binds (kind 1). */
class JackpotRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> JackpotRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): JackpotRepository =
        JackpotRepository()
}
