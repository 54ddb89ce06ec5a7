package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the CardRepository that ServiceBindings binds (kind 1): the address service and the key it is called with. */
class CardRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> CardRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): CardRepository =
        CardRepository(scope.get(), scope.get())
}
