package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the RepositoryHolder4 that ServiceBindings binds (kind 1), around the scope's
 * AccountRepository.
 */
internal class RepositoryHolder4Factory(val kind: Int) :
    (Scope, ParametersHolder) -> RepositoryHolder4 {
    override fun invoke(scope: Scope, params: ParametersHolder): RepositoryHolder4 =
        RepositoryHolder4(scope.get())
}
