package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the SyncAction that ServiceBindings binds (kind 1). */
class SyncActionFactory(val kind: Int) : (Scope, ParametersHolder) -> SyncAction {
    override fun invoke(scope: Scope, params: ParametersHolder): SyncAction = SyncAction()
}
