/*
 * A Koin definition that creates a ContentStoreImpl from one scope dependency and hands it out as
 * ContentStore.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ContentStore that DependencyModule registers. */
class ContentStoreDefinition : (Scope, ParametersHolder) -> ContentStore {
    /**
     * It returns the implementation under the interface type, so callers resolve ContentStore.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ContentStore =
        ContentStoreImpl(scope.get())
}
