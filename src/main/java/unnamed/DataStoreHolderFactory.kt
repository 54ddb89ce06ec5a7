package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DataStoreHolder that ServiceBindings binds (kind 1). */
class DataStoreHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> DataStoreHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): DataStoreHolder = DataStoreHolder()
}
