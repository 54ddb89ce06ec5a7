package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [ClaimState], the registration's consent step, in AppModuleDefinitions. */
class ClaimStateDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> ClaimState {
    override fun invoke(scope: Scope, params: ParametersHolder) = ClaimState(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
    )
}
