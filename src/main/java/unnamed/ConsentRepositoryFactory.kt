package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ConsentRepository that ServiceBindings binds (kind 1). */
class ConsentRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> ConsentRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ConsentRepository =
        ConsentRepository()
}
