/*
 * A Koin definition building a new ElapsedTimeStoreImpl on each call, reading nothing from the
 * scope or parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ElapsedTimeStoreImpl that DependencyModuleInit registers. */
class ElapsedTimeStoreFactory : (Scope, ParametersHolder) -> ElapsedTimeStoreImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ElapsedTimeStoreImpl = ElapsedTimeStoreImpl()
}
