package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LoginRepository that ServiceBindings binds (kind 1). */
class LoginRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> LoginRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginRepository = LoginRepository()
}
