package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DelegatingHolder that DependencyModuleInit binds as ScreenStateOwner and Stateful. */
class DelegatingHolderFactory : (Scope, ParametersHolder) -> DelegatingHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): DelegatingHolder = DelegatingHolder()
}
