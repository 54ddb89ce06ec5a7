/*
 * Koin definition that resolves one dependency from the scope and wraps it in a FilterListStore,
 * handed out as a FilterListLoader.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FilterListLoader that DependencyModule registers. */
class FilterListLoaderDefinition(val kind: Int) : (Scope, ParametersHolder) -> FilterListLoader {
    /**
     * The type resolved comes from FilterListStore's constructor parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FilterListLoader =
        FilterListStore(scope.get())
}
