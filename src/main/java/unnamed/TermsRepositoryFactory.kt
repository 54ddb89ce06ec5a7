/*
 * Resolves the PersonalApi from the Koin scope and wraps it in a new TermsRepository on each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the TermsRepository that ServiceBindings binds. */
class TermsRepositoryFactory : (Scope, ParametersHolder) -> TermsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): TermsRepository = TermsRepository(scope.get())
}
