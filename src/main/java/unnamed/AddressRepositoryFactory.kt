package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AddressRepository that ServiceBindings binds (kind 2). */
class AddressRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> AddressRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AddressRepository =
        AddressRepository()
}
