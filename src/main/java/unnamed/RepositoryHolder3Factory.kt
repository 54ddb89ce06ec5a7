package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RepositoryHolder3 that ServiceBindings binds (kind 1), around the scope's Repository2. */
class RepositoryHolder3Factory(val kind: Int) : (Scope, ParametersHolder) -> RepositoryHolder3 {
    override fun invoke(scope: Scope, params: ParametersHolder): RepositoryHolder3 =
        RepositoryHolder3(scope.get())
}
