/*
 * Koin definition lambda building a RemoteFetchUseCase from its one scope dependency.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RemoteFetchUseCase that ServiceBindings binds (kind 1). */
class RemoteFetchUseCaseFactory(val kind: Int) : (Scope, ParametersHolder) -> RemoteFetchUseCase {
    /**
     * scope.get() resolves by the constructor's parameter type and throws when nothing is bound
     * for it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteFetchUseCase = RemoteFetchUseCase(scope.get())
}
