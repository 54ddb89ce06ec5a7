package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the AbstractSnapshotStore that DependencyModule registers. */
class AbstractSnapshotStoreDefinition : (Scope, ParametersHolder) -> AbstractSnapshotStore {
    override fun invoke(scope: Scope, params: ParametersHolder): AbstractSnapshotStore =
        SnapshotStore(scope.get())
}
