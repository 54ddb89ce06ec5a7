package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DataHolder that ServiceBindings binds, around the scope's Provider3. */
class DataHolderFactory : (Scope, ParametersHolder) -> DataHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): DataHolder =
        DataHolder(scope.get())
}
